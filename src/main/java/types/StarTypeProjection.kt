/*
 * A projection that always reports itself as a star, with out variance over the nullable Any type
 * from the given built-ins. refine returns the same instance.
 */
package types

import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.types.Variance

class StarTypeProjection(kotlinBuiltIns: KotlinBuiltIns) : TypeProjection() {
    override val isStarProjection: Boolean get() = true

    override val projectionKind: Variance get() = Variance.OUT_VARIANCE

    override val type: KotlinTypeBase = kotlinBuiltIns.nullableAnyType

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
