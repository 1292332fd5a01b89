/*
 * Decides which member descriptors of a class pass, based on an integer mode, and contributes no
 * constructors, nested classes, functions or supertypes of its own, since every getter returns an
 * empty list. Mode 1 admits everything, and any other mode admits only descriptors whose
 * annotations lack annotationName. The companion holds shared instances for modes 0, 1 and 2.
 */
package app.descriptor2

import app.declaration.Descriptor
import app.descriptor.ClassDescriptor
import app.name.Name

class ClassDescriptorFilter(val mode: Int) : ClassDescriptorScope, ClassDescriptorSource {

    companion object {
        val noneFilter = ClassDescriptorFilter(0)
        val allFilter = ClassDescriptorFilter(1)
        val nonAnnotatedFilter = ClassDescriptorFilter(2)
    }

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun shouldInclude(classDescriptor: ClassDescriptor, descriptor: Descriptor): Boolean {
        return when (mode) {
            1 -> true
            else -> !descriptor.annotations.hasAnnotation(annotationName)
        }
    }

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()
}
