/*
 * Adds one section (1.0, 0) to the receiving ColumnScope that draws LeftRightRow with both
 * weights, then returns Unit.
 */
package app.palette.ui

import boxes.ColumnScope
import lambdas.ComposableLambda

class LeftRightContent(
    val leftWeight: Int,
    val rightWeight: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val columnScope = p1 as ColumnScope
        columnScope.section(1.0, 0,
            ComposableLambda(LeftRightRow(leftWeight, rightWeight), true, -198190238))
        return Unit
    }
}
