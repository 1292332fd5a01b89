package app.state

import checks.Checks
import composition.CompositionHelpers
import layout.BoxPolicies
import layout.HorizontalAlignModifier
import layout.LayoutModifiers
import layout.WeightModifier
import material.Spacing
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierResolver
import nodes.NodeSetters
import runtime.ActiveComposer
import runtime.Composables
import runtime.Composer

/**
 * Two-argument callbacks built around a wrapped [content] function; [kind]
 * selects the body.
 */
class ListSaver(
    val content: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = p1 as SaveableState
                // Kind 0 works as a saver: content derives the list to save from the state and p2.
                val list = this.content.invoke(state, p2) as List<*>
                list.forEachIndexed { index, item ->
                    if (item != null) {
                        val registry = state.holder
                        // Each non-null item must be savable by the state's registry. Without a
                        // registry nothing is checked. A rejected item throws
                        // IllegalArgumentException naming its index and value.
                        require(registry == null || registry.canBeSaved(item)) { "item at index $index can't be saved: $item" }
                    }
                }
                // An empty list saves as null. Otherwise an ArrayList copy is returned, so later
                // changes to the produced list don't reach the saved value.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as ActiveComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    val weight = 1.0f
                    // The negated comparison also rejects NaN, which a plain weight <= 0 test
                    // would let through.
                    if (!(weight > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // An infinite weight is clamped to Float.MAX_VALUE.
                    val sized = LayoutModifiers.sized(WeightModifier(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, false), Spacing.large)
                    val alignment = Alignments.start
                    val modifier = sized.then(HorizontalAlignModifier(alignment))
                    val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val hash = impl.keyHash.hashCode()
                    val locals = impl.currentLocals()
                    val resolved = ModifierResolver.resolve(modifier, impl)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    // On first composition a node is created from factory. Otherwise the existing
                    // node at this position is reused, and the setters below apply to it.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(NodeSetters.setMeasurePolicy, policy, impl)
                    Composables.set(NodeSetters.setLocals, locals, impl)
                    val setHash = NodeSetters.setHash
                    // The hash setter runs only on insert or when the remembered hash differs,
                    // which skips the write on unchanged recompositions.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        CompositionHelpers.updateHash(hash, impl, hash, setHash)
                    }
                    Composables.set(NodeSetters.setModifier, resolved, impl)
                    // content runs after every node property is set and before endGroup(true)
                    // closes the node, so its children attach inside this node.
                    this.content.invoke(impl, 0)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as ActiveComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    // Kind 2 repeats kind 1's node setup, but with no weight, medium spacing and
                    // horizontal centering.
                    val sized = LayoutModifiers.sized(BaseModifier.instance, Spacing.medium)
                    val alignment = Alignments.centerHorizontally
                    val modifier = sized.then(HorizontalAlignModifier(alignment))
                    val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val hash = impl.keyHash.hashCode()
                    val locals = impl.currentLocals()
                    val resolved = ModifierResolver.resolve(modifier, impl)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(NodeSetters.setMeasurePolicy, policy, impl)
                    Composables.set(NodeSetters.setLocals, locals, impl)
                    val setHash = NodeSetters.setHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        CompositionHelpers.updateHash(hash, impl, hash, setHash)
                    }
                    Composables.set(NodeSetters.setModifier, resolved, impl)
                    this.content.invoke(impl, 0)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as ActiveComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    val base = BaseModifier.instance
                    // The fallback pads 6f on both axes and centers its content. The hash goes
                    // through setCompositeHash and onAttach is applied.
                    val padding = 6f
                    val modifier = LayoutModifiers.padded(base, padding, padding)
                    val policy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val hash = impl.keyHash.hashCode()
                    val locals = impl.currentLocals()
                    val resolved = ModifierResolver.resolve(modifier, impl)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(NodeSetters.setMeasurePolicy, policy, impl)
                    Composables.set(NodeSetters.setLocals, locals, impl)
                    Composables.setCompositeHash(impl, hash, NodeSetters.setHash)
                    Composables.applyAttach(impl, NodeSetters.onAttach)
                    Composables.set(NodeSetters.setModifier, resolved, impl)
                    this.content.invoke(impl, 0)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
