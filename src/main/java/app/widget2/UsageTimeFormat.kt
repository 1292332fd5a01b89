package app.widget2

/**
 * A usage time as the widget shows it: hours and minutes ("1h 05m"), minutes alone under an hour
 * ("12m"), seconds under a minute ("40s"). The form is a guess; the code that drew it is missing.
 */
fun formatUsageTime(millis: Long): String {
    val seconds = millis / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    return when {
        hours > 0 -> "%dh %02dm".format(hours, minutes % 60)
        minutes > 0 -> "${minutes}m"
        else -> "${seconds}s"
    }
}
