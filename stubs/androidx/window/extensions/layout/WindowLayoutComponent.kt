package androidx.window.extensions.layout

/**
 * Stand-in for the device's window extensions interface (androidx.window.extensions, served by a device's vendor
 * library and not by Maven Central), so that androidx.window's extension backends that launcher/providers
 * SwitchSupplier case 6 names can be compiled against. No device extension is present here: androidx.window's
 * SafeWindowLayoutComponentProvider finds none and gives null.
 */
interface WindowLayoutComponent
