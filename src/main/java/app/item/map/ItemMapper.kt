/*
 * Turns an input into a resolved value, choosing one of three conversions by the kind fixed at
 * construction. Kinds 0 and 1 convert an integer into a location range through the resolver
 * context's name table. Kind 0 resolves local ranges on the backend and others through
 * ModuleLookup. Kind 1 returns null for local ranges. Any other kind passes an EntryProto and the
 * tracker list to C1_2.A.
 */
package app.item.map

import descriptors.AliasEntry
import descriptors.ModuleLookup
import com.google.android.gms.internal.measurement.C1_2
import proto.EntryProto
import module.metadata.TrackerList
import names.NameTable
import app.widget.support.WidgetSupport

class ItemMapper(
    private val owner: ItemResolver,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val v = (p1 as Number).toInt()
            val ref = owner.context
            val range = WidgetSupport.toLocationRange(ref.names as NameTable, v)
            val backend = ref.backend as ItemBackend
            if (range.isLocal) backend.resolve(range)
            else ModuleLookup.find(backend.module, range)
        }
        1 -> {
            val v = (p1 as Number).toInt()
            val ref = owner.context
            val range = WidgetSupport.toLocationRange(ref.names as NameTable, v)
            if (range.isLocal) null
            else {
                val track = ModuleLookup.find((ref.backend as ItemBackend).module, range)
                // The safe cast gives null when the found entry is not an AliasEntry, so kind 1
                // also returns null for non-alias entries.
                track as? AliasEntry
            }
        }
        else -> {
            val q = p1 as EntryProto
            val tracker = owner.context.trackers as TrackerList
            C1_2.A(q, tracker)
        }
    }
}
