package app.widget10

/**
 * The kinds of app/widget10 ProviderFactory.java (out of the build: most of its 29 kinds read
 * classes declared nowhere) that app/ui6 DetailScreen hands out as its flag defaults: 1 (the
 * trailer's 1.0f) and 26 (the background's and overlay's false), and 27, Material3ClockDetail's
 * overlay, as that file gives them. It goes when ProviderFactory.java comes into the build.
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
        else -> error("Unexpected call to default provider")
    }
}
