/*
 * Lays out two 10dp boxes inside a 100dp ConstraintLayout, constraining each one with one of the
 * two ClockLayoutSpecs lambdas, and records each box's x offset through onGloballyPositioned.
 * showContent composes on an activity, and the @After method closes it between tests.
 */
package app.editor3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The photo-clock editor's edge links: a part linked by the second edge sits at its parent's end,
 * one linked by the first edge at its left.
 */
@RunWith(AppTestRunner::class)
class ClockLayoutSpecsTest {

    @After
    fun close() = closeContent()

    @Test
    fun theEdgeLinksPlacePartsAtTheParentsLeftAndEnd() {
        // -1 marks a box that was never positioned, and it fails both assertions.
        var first = -1f
        var second = -1f
        val activity = showContent {
            ConstraintLayout(Modifier.size(100.dp)) {
                val (left, end) = createRefs()
                // Each spec is cast to the ConstrainScope receiver lambda that constrainAs takes,
                // and a spec of another function type would throw ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                Box(Modifier.size(10.dp).constrainAs(left, ClockLayoutSpecs.FIRST_EDGE_TO_PARENT as ConstrainScope.() -> Unit)
                    .onGloballyPositioned { first = it.positionInParent().x })
                @Suppress("UNCHECKED_CAST")
                Box(Modifier.size(10.dp).constrainAs(end, ClockLayoutSpecs.SECOND_EDGE_TO_PARENT as ConstrainScope.() -> Unit)
                    .onGloballyPositioned { second = it.positionInParent().x })
            }
        }
        // positionInParent reports pixels, so the dp offsets are scaled by density.
        val px = activity.resources.displayMetrics.density
        assertEquals(0f, first, 0.5f)
        // The end-linked box's left edge sits at 100dp minus its own 10dp width, which is 90dp, or
        // 180 px at density 2. The 0.5 px tolerance absorbs rounding.
        assertEquals(90f * px, second, 0.5f)
    }
}
