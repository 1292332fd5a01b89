package scope

import descriptors.ClassDescriptor
import traversal.ScopeVisitor

private class ScopeCollector<Item: Any>(
    private val scope: OwnerClassDescriptor,
    private val visited: MutableSet<Item>,
    private val collector: (StaticScope) -> Collection<Item>
) : ScopeVisitor() {
    // Returns false once a static scope has been collected, so its supertypes are not visited
    override fun visit(current: ClassDescriptor): Boolean {
        // The starting scope is skipped, so only other descriptors' static scopes are collected.
        // The set stores each item once.
        if (current !== scope) {
            current.staticScope.takeIf { it is StaticScope }?.let {
                visited.addAll(collector(it as StaticScope))
                return false
            }
        }
        return true
    }

    override fun result() = Unit
}
