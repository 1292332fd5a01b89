/*
 * Only CountDownItems flagged canPairInHomeList may be paired.
 */
package app.viewmodel

internal fun isCountDownItemPairableInHomeList(item: Any): Boolean {
    if (item !is CountDownItem<*>) {
        return false
    }
    return item.canPairInHomeList
}
