package actions

/** The editor's context action (app/editor3 ClockEditorBase keeps it, nothing runs it); declared nowhere, it does nothing. */
class HostAction : () -> Unit {
    override fun invoke() {
    }
}
