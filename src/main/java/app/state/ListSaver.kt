/*
 * Holds four two-argument bodies that all drive the wrapped content function. Kind 0 calls content
 * to get a list for saving, checks every non-null item against the SaverScope, and returns a copy
 * or null. Kinds 1 and 2 and the else branch emit one layout node directly through the Compose
 * Composer. They build a padded, aligned modifier, pick a box measure policy, create or reuse the
 * node, and push its policy, locals, key hash and modifier. They then call content with changed
 * flags 0 inside the node, so its children attach beneath it. They differ only in padding,
 * alignment and how the key hash is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Two-argument callbacks built around a wrapped [content] function; [kind]
 * selects the body.
 */
class ListSaver(
    val content: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = p1 as SaverScope
                // content receives the scope and p2 and must return a List, or the cast fails.
                val list = this.content.invoke(state, p2) as List<*>
                list.forEachIndexed { index, item ->
                    if (item != null) {
                        // Each non-null item must be savable by the saver's scope. A rejected item
                        // throws IllegalArgumentException naming its index and value.
                        require(state.canBeSaved(item)) { "item at index $index can't be saved: $item" }
                    }
                }
                // An empty list yields null, so nothing is stored; otherwise a new ArrayList
                // copies the items, separate from the list content returned.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits equal 2, the caller reports no change, and shouldExecute
                // may let the node be skipped via skipToGroupEnd.
                val shouldRun = (changed and 3) != 2
                val impl = composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    val weight = 1.0f
                    // The weight must be positive, and any value above Float.MAX_VALUE is clamped
                    // to it; the false argument leaves fill off.
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 makes this node share leftover space in its parent row or column,
                    // and 16 dp of padding is then added inside it.
                    val sized = Modifier.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)).padding(16.dp)
                    val alignment = Alignment.Start
                    val modifier = sized.then(HorizontalAlignElement(alignment))
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val resolved = impl.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startNode must come before createNode or useNode. While inserting, a new
                    // node is built from the constructor factory; otherwise the existing node at
                    // this slot is reused.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in a slot and pushed to the node only on insert
                    // or when it changes, which avoids a redundant apply on recomposition.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        impl.updateRememberedValue(hash); impl.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(impl).set(resolved, ComposeUiNode.SetModifier)
                    // content runs between startNode and endNode, so anything it emits becomes a
                    // child of this node; without endNode the node would stay open.
                    this.content.invoke(impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    // 8 dp of padding on every side, then horizontal centering within the parent.
                    val sized = Modifier.padding(8.dp)
                    val alignment = Alignment.CenterHorizontally
                    val modifier = sized.then(HorizontalAlignElement(alignment))
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val resolved = impl.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        impl.updateRememberedValue(hash); impl.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(impl).set(resolved, ComposeUiNode.SetModifier)
                    this.content.invoke(impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    val base = Modifier
                    val padding = 6f
                    // 6 dp of padding horizontally and vertically, and the Center measure policy
                    // centers the children.
                    val modifier = base.padding(padding.dp, padding.dp)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val resolved = impl.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    // Unlike kinds 1 and 2, this sets the key hash through the Updater on every
                    // pass, and init runs the deactivated-node assertion only when the node is
                    // first created.
                    Updater<ComposeUiNode>(impl).set(hash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(impl).init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(impl).set(resolved, ComposeUiNode.SetModifier)
                    this.content.invoke(impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
