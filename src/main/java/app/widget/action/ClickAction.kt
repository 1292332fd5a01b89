package app.widget.action

/** What a widget's click does; [runClickAction] runs only the suspending kind. */
interface ClickAction

/** A click that runs a suspending action. */
interface SuspendClickAction : ClickAction
