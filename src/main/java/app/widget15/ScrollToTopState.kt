/*
 * Holds an optional tab and a scroll event, compared by value.
 */
package app.widget15

import app.widget.action.ScrollEvent
import app.widget4.Tab

data class ScrollToTopState(
    val tab: Tab?,
    val event: ScrollEvent
)
