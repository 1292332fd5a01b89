package presets

/**
 * A preset action of [kind] (app/editor3 DefaultLayout hands kind 18 to the Photo Clock editor, which keeps it as its
 * context action and never runs it); declared nowhere, written from that caller: it does nothing.
 */
class PresetLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
