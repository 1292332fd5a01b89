package defaults

/**
 * An editor's default factory of [kind] (app/editor3 ClockEditorBase keeps and registers them); nothing shows what they
 * make here, so it does nothing.
 */
class DefaultAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
