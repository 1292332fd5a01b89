package callbacks

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The transitions that app/ui/screen ScreenContentRouter (kind 9) hands its NavHost, by [index]: 2 and
 * 4 enter and pop-enter, 3 and 5 exit and pop-exit; the screens change at once.
 */
class IndexedCallback(val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = if (index % 2 == 0) EnterTransition.None else ExitTransition.None
}
