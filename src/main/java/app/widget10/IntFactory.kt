package app.widget10

/**
 * A merged one-argument lambda (declared nowhere; written from its caller app/ui6 Material3ClockDetail):
 * kind 11 is the M3 clock editor's mapper, which names the editor whatever it is given, as
 * app/screen2 WidgetCallbacks kind 16 names the M3 calendar's ("M3 Clock" is a guess).
 */
class IntFactory(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        11 -> "M3 Clock"
        else -> error("Unexpected call to default provider")
    }
}
