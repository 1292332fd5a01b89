/*
 * Wraps a class descriptor as a Typed value whose type is the descriptor's default type, with
 * equality and hashing delegated to the descriptor itself.
 */
package ads.adapter

import descriptors.ClassDescriptor
import types.KotlinTypeBase

class ClassDescriptorAdapter(
    @JvmField val classDescriptor: ClassDescriptor,
) : Typed {
    override fun getType(): KotlinTypeBase = classDescriptor.defaultType
    
    override fun equals(
        other: Any?,
    ): Boolean =
        classDescriptor == (other as? ClassDescriptorAdapter)?.classDescriptor
    
    override fun hashCode(): Int = classDescriptor.hashCode()
    
    override fun toString(): String =
        "Class{${classDescriptor.defaultType}}"
}
