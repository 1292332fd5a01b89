/*
 * Depending on t, this renders one composable block: it hands the block to a shared content
 * composable, runs it in a Row or Column scope, or runs it inside a layout node it emits itself
 * with a Box or Column measure policy. invoke follows the Compose calling convention, taking the
 * Composer and a changed bitmask. Most branches skip the whole group when the flags show no
 * changed input. layoutNode emits the node the way the inline Box and Column layouts would, so
 * node start, setup, content and end must stay in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.components.ContentPanel
import app.components.ContentSection
import app.material.ContentContainer
import app.material.InteractiveSize
import app.ui.ContentHost

// t selects which composable content this instance renders
class ComposableBlockLambda(val block: ComposableLambda?, val t: Int) : Function2<Composer, Int, Unit> {

    // The second argument is not used
    constructor(block: ComposableLambda?, ignored: Int, t: Int) : this(block, t)

    /**
     * Called by the Compose runtime with the active composer and the caller's changed bitmask p2;
     * t fixes which branch runs for the whole life of this object.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (t) {
            // Passes a fixed changed mask of 7 through updateChangedFlags instead of forwarding
            // p2; block must be non-null here, as in every branch that uses block!!.
            0 -> themedContent(block!!, composer, updateChangedFlags(7))
            1 -> {
                // (p2 and 3) != 2 is true unless the caller marked its inputs as unchanged: p2 = 2
                // gives 2 and allows a skip, while p2 = 0 or 3 forces execution. shouldExecute
                // also takes the low bit of p2.
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Runs the block as a RowScope extension, so weight and row alignment
                    // modifiers work inside it; 6 is its changed mask.
                    block!!.invoke(RowScopeInstance, composer, 6)
                } else {
                    // Skipping keeps this group's previous output in the slot table instead of
                    // re-running the block.
                    composer.skipToGroupEnd()
                }
            }
            2 -> ContentHost(block, composer, updateChangedFlags(7))
            3 -> ContentSection(block, composer, updateChangedFlags(7))
            4 -> ContentPanel(block, composer, updateChangedFlags(7))
            5, 6 -> {
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // measurePolicyOf is given a factory for a top-arranged, start-aligned column
                    // policy, so cases 5 and 6 lay out like a default Column.
                    val measurePolicy = measurePolicyOf(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    layoutNode(composer, measurePolicy, Modifier) {
                        block!!.invoke(ColumnScopeInstance, composer, 6)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // The box is sized to InteractiveSize.minimumSize() and centers the block
                    // within that area.
                    val modifier = Modifier.size(InteractiveSize.minimumSize())
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    layoutNode(composer, measurePolicy, modifier) {
                        block!!.invoke(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // weight(1f) only has an effect when this node is placed inside a Row; the
                    // zero start and end padding adds no space.
                    val modifier = with(RowScopeInstance) { Modifier.weight(1f) }
                        .padding(start = 0.dp, end = 0.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    layoutNode(composer, measurePolicy, modifier) {
                        block!!.invoke(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> ContentContainer(block, composer, updateChangedFlags(7))
            10, 11, 12, 13 -> {
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Cases 10 to 13 wrap the block in a plain top-start box with no modifier,
                    // matching a default Box.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    layoutNode(composer, measurePolicy, Modifier) {
                        block!!.invoke(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any other t runs the block directly. The two replace-group keys differ, so
                // switching between a null and a non-null block replaces the group instead of
                // reusing mismatched slots; a null block leaves an empty group.
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (block == null) {
                        composer.startReplaceGroup(-667359166)
                    } else {
                        composer.startReplaceGroup(-2099737697)
                        block.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // Emits a layout node the way the inline Box and Column do and runs the content inside it
    private inline fun layoutNode(
        composer: Composer,
        measurePolicy: MeasurePolicy,
        modifier: Modifier,
        content: () -> Unit
    ) {
        // These values are captured before startReusableNode and are written onto the node by the
        // Updater calls below.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        // Must be matched by the endNode at the end; anything content emits in between becomes a
        // child of this node.
        composer.startReusableNode()
        // On first composition a new ComposeUiNode is created; on recomposition useNode reuses the
        // node already at this position.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Updater.set applies a setter only when the node is new or the value differs from the
        // remembered one, so an unchanged policy or modifier is not reapplied.
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materialized, ComposeUiNode.SetModifier)
        content()
        composer.endNode()
    }
}
