/*
 * Wraps a simple type with attributes, and replaceDelegate carries those same attributes onto the
 * new delegate.
 */
package types

class AttributedType(
    delegate: KotlinTypeBase,
    override val attributes: TypeAttributes,
) : DelegatingSimpleType(delegate) {

    override fun replaceDelegate(delegate: KotlinTypeBase): SimpleType {
        return AttributedType(delegate, attributes)
    }
}
