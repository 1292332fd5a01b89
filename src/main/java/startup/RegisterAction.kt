package startup

/** The actions editors registered when they were made (app/editor3 ClockEditorBase registers one for each instance). */
val registeredActions = ArrayList<() -> Unit>()

/** Registers [action], once for each call. */
fun registerAction(action: () -> Unit) {
    registeredActions.add(action)
}
