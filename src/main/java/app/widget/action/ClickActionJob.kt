/*
 * Only for a SuspendClickAction, awaits the action and then calls the event callback; every other
 * action does nothing.
 */
package app.widget.action

suspend fun runClickAction(
    itemDefinition: ClickAction,
    action: suspend () -> Unit,
    eventArg: () -> Unit
) {
        if (itemDefinition is SuspendClickAction) {
            action.invoke()
            eventArg.invoke()
        }
}
