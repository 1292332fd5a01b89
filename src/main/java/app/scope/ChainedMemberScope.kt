/*
 * Presents several member scopes as one and asks each in array order. Name lookups and descriptor
 * queries give an empty list when there are no scopes. With one scope they pass straight through.
 * Otherwise they fold the results together with De.d_2.k, and a null result becomes an empty set.
 * Name sets are unioned into a fresh mutable set.
 */
package app.scope

import Rc.ClassifierDescriptor
import Rc.DeclarationDescriptor
import Rc.PropertyDescriptor
import Rc.SimpleFunctionDescriptor
import Zc.LookupLocation
import pd.Name

/**
 * Chained member scope that combines multiple member scopes into one.
 */
class ChainedMemberScope(
    val debugName: String,
    val scopes: Array<MemberScope>
) : MemberScope {

    /**
     * The fold starts from null, so with two scopes the result is De.d_2.k(De.d_2.k(null, first),
     * second).
     */
    override fun f(name: Name, location: Zc.c_2) =
        when (scopes.size) {
            0 -> emptyList<PropertyDescriptor>()

            1 -> scopes[0].f(name, location)
            else -> scopes.fold(null as Collection<PropertyDescriptor>?) { acc, scope -> De.d_2.k(acc, scope.f(name, location)) } ?: emptySet()
        }

    override fun g(name: Name, location: LookupLocation) =
        when(scopes.size){
            0 -> emptyList()
            1 -> scopes[0].g(name, location)
            else -> scopes.fold(null as Collection<SimpleFunctionDescriptor>?) { acc, scope -> De.d_2.k(acc, scope.g(name, location)) } ?: emptySet()
        }

    override fun getContributedClassifier(
        name: Name,
        location: LookupLocation
    ): ClassifierDescriptor? {
        var result: ClassifierDescriptor? = null
        for (scope in scopes) {
            val contributedClassifier = scope.getContributedClassifier(name, location)
            if (contributedClassifier != null) {
                // A classifier that is not an Rc.i_2, or whose F() is false, is returned at once.
                // Otherwise the first such candidate is kept and returned only if no later scope
                // yields one.
                if (contributedClassifier !is Rc.i_2 || !contributedClassifier.F()) {
                    return contributedClassifier
                }

                if (result == null) {
                    result = contributedClassifier
                }
            }
        }

        return result
    }
    /**
     * Each scope's names go into one set, so a name found in several scopes appears once.
     */
    override fun b() =
        scopes.fold(mutableSetOf<Name>())
        { current , scope ->
            current.apply { plusAssign(scope.b()) }
        }
    override fun d() =  (scopes.fold(mutableSetOf()) { acc: MutableSet<Name>, scope: MemberScope ->
        acc.apply {
            acc += scope.d()
        }
    })
    override fun c() = qc.f_2.s(scopes.asIterable())

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ) = when(scopes.size){
        0 -> emptyList()

        1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
        else -> scopes.fold(null as Collection<DeclarationDescriptor>?) { acc, scope -> De.d_2.k(acc, scope.getContributedDescriptors(kindFilter, nameFilter)) } ?: emptySet()
}

    override fun toString() = debugName

}
