/*
 * Builds an IndicationNode whose work is delegated to a child node made by the indication factory
 * for the interaction source. create and update both ask the factory for a fresh child. equals and
 * hashCode use both fields, so two elements with equal source and indication compare equal.
 */
package app.compose.draw

import inspector.PropertyInfo
import interaction.InteractionStream
import modifier.ModifierNode
import node.NodeElement

internal class IndicationElement(
    val interactionSource: InteractionStream,
    val indication: IndicationFactory,
) : NodeElement() {
    override fun create(): ModifierNode {
        val child = indication.createNode(interactionSource)
        return IndicationNode().apply {
            this@apply.delegateNode = child
            this@apply.delegate(child)
        }
    }

    override fun hashCode(): Int = 31 * interactionSource.hashCode() + indication.hashCode()

    override fun inspectableProperties(y: PropertyInfo) {
        y.name = "indication"
        y.properties.apply {
            put(interactionSource, "interactionSource")
            put(indication, "indication")
        }
    }

    override fun update(node: ModifierNode) {
        val indicationNode = node as IndicationNode
        val child = indication.createNode(interactionSource)
        // The old child is undelegated before the new one is installed, so the node never holds
        // two children at once.
        indicationNode.undelegate(indicationNode.delegateNode)
        indicationNode.delegateNode = child
        indicationNode.delegate(child)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicationElement) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        return true
    }
}
