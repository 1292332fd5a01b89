package weighted

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Where a layout of weighted parts takes its items (declared nowhere; written from app/ui/artwork SelectorLambda
 * kind 14 and LeftRightLayout): each item is the share of the space it takes, a span and its content.
 */
interface WeightedScope {
    fun item(weight: Double, span: Int, content: ComposableLambda)
}
