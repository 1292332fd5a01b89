package ipod

/**
 * The iPod shell's style (declared nowhere; written from app/theme StateSupplier, which reads its value as
 * M303ShellStyle's: 1 is the style that shows no colour).
 */
data class IpodShellStyle(val value: Int)
