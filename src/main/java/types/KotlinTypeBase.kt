/*
 * Base for types that route replaceAttributes and makeNullableAsSpecified to the abstract
 * withAttributes and withNullability, and that render themselves as text.
 */
package types

abstract class KotlinTypeBase : UnwrappedType(), SimpleTypeMarker, FlexibleTypeMarker {

    override fun replaceAttributes(newAttributes: TypeAttributes): UnwrappedType = withAttributes(newAttributes)

    override fun makeNullableAsSpecified(nullable: Boolean): UnwrappedType = withNullability(nullable)

    abstract fun withNullability(nullable: Boolean): KotlinTypeBase

    abstract fun withAttributes(newAttributes: TypeAttributes): KotlinTypeBase

    /**
     * Output shape: each annotation in brackets with a trailing space, then the constructor, then
     * the arguments in angle brackets joined by ", ", then "?" if marked nullable.
     */
    override fun toString(): String = buildString {
        for (annotation in annotations) {
            append("[")
            append(DescriptorRenderer.e.x(annotation, null))
            append("] ")
        }
        append(constructor)
        if (arguments.isNotEmpty()) {
            append(
                arguments.joinToString(
                    prefix = "<", postfix = ">",
                )
            )
        }
        if (isMarkedNullable) {
            append("?")
        }
    }
}
