/*
 * Base for scopes without a receiver: member collection adds nothing, and each method signature
 * becomes a ScopeEntry built directly from the given type and lists. Subclasses cannot override
 * these final rules.
 */
package scope

import belvenor.MethodRef
import names.Name
import receivers.ReceiverParameter
import resolve.ResolverContext
import types.ResolvedType

abstract class StaticScope(
    context: ResolverContext,
    outerScope: EnclosingScope,
) : BaseScope(context, outerScope) {
    final override fun methodSignature(
        method: MethodRef,
        list: ArrayList<Any>,
        x: ResolvedType,
        j: List<Any>,
    ): ScopeEntry = ScopeEntry(x, j, list, emptyList())

    override fun collectMembers(list: ArrayList<Any>, name: Name) = Unit

    final override fun receiverParameter(): ReceiverParameter? = null
}
