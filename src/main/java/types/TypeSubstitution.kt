/*
 * A substitution whose kind decides how value is read. Kind 0 treats it as a list of constructors
 * that map to star projections, and every other kind as a map from constructor to projection. Only
 * kind 1 overrides isEmpty and forbids approximation.
 */
package types

class TypeSubstitution(
    val value: Any,
    val kind: Int,
) : TypeSubstitutionBase() {

    override fun isEmpty(): Boolean {
        return when (kind) {
            1 -> (value as Map<*, *>).isEmpty()
            else -> super.isEmpty()
        }
    }

    override fun canApproximate(): Boolean {
        return when (kind) {
            1 -> false
            else -> super.canApproximate()
        }
    }

    override fun findSubstitution(key: TypeConstructor): TypeProjection? {
        when (kind) {
            1 -> return (value as Map<*, *>)[key] as TypeProjection?

            0 -> {
                if ((value as ArrayList<*>).contains(key)) {
                    // A listed constructor maps to a star projection of its parameter, and the
                    // cast requires its descriptor to be a TypeParameterDescriptor.
                    return TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
                }
                return null
            }

            else -> return (value as Map<*, *>)[key] as TypeProjection?
        }
    }
}
