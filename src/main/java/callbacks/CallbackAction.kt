package callbacks

/** An editor's slot factory of [kind] (app/editor3 ClockEditorBase keeps two, nothing runs them); declared nowhere, it does nothing. */
class CallbackAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
