package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * What LambdaDispatcher kind 6 folds a context's thread-context elements into: each element and the
 * value its updateThreadContext gave, side by side, and the next free index.
 */
class FoldState(val context: CoroutineContext, size: Int) {
    val values = arrayOfNulls<Any?>(size)
    val elements = arrayOfNulls<ThreadContextElement<*>>(size)
    var index = 0
}
