package app.widget10

/**
 * The kinds of app/widget10 ProviderFactory.java (out of the build: most of its 29 kinds read
 * classes declared nowhere) that app/ui6 DetailScreen hands out as its flag defaults: 1 (the
 * trailer's 1.0f) and 26 (the background's and overlay's false), 27, Material3ClockDetail's
 * overlay, and 28, the M3 clock palette editor's first state, as that file gives them. It goes when ProviderFactory.java comes into the build.
 */
class ProviderFactory(@JvmField val classId: Int) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        1 -> 1.0f
        26 -> false
        27 -> {
            // Reading DEFAULT makes Material3ClockDetail initialize before the value is handed out.
            app.ui6.Material3ClockDetail.DEFAULT
            true
        }
        // The M3 clock palette editor's wallpaper-hue state: each call a fresh state at 0.0.
        28 -> androidx.compose.runtime.mutableDoubleStateOf(0.0)
        else -> error("Unexpected call to default provider")
    }
}
