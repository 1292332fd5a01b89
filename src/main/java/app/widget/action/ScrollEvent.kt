package app.widget.action

/**
 * One request to scroll a tab's list to the top. Each request is a new instance and compares only
 * to itself, so a [app.widget15.ScrollToTopState] for the same tab a second time is a new state.
 */
class ScrollEvent
