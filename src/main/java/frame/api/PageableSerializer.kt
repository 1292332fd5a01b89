/*
 * Converts Pageable to and from a kotlinx.serialization stream field by field, and nests Sort
 * through SortSerializer. The descriptor fixes six element names at indices 0–5. childSerializers,
 * deserialize and serialize all follow that order, so a change to one list has to be made in all
 * of them. deserialize accepts elements in whatever order the decoder reports them and records
 * each one in a bitmask. It builds a Pageable only once all six were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package frame.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PageableSerializer : GeneratedSerializer<Pageable> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.widget.photo.api.response.Pageable", this, 6).also { it: PluginGeneratedSerialDescriptor ->
            it.addElement("pageNumber", false)
            it.addElement("pageSize", false)
            it.addElement("sort", false)
            it.addElement("offset", false)
            it.addElement("paged", false)
            it.addElement("unpaged", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            SortSerializer,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Pageable {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var notDone = true
        // Bit values are pageNumber 1, pageSize 2, sort 4, offset 8, paged 0x10 and unpaged 0x20,
        // so a complete object gives 63.
        var seen = 0
        var pageNumber = 0
        var pageSize = 0
        var sort: Sort? = null
        var offset = 0
        var paged = false
        var unpaged = false
        while (notDone) {
            // The index -1 ends the loop, and any index above 5 throws UnknownFieldException
            // instead of being skipped.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    notDone = false
                }
                0 -> {
                    // A repeated key overwrites the earlier value and sets the same bit again, so
                    // duplicates are accepted.
                    pageNumber = composite.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    pageSize = composite.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The sort decoded so far is passed as the previous value, which is null on
                    // its first occurrence.
                    sort = composite.decodeSerializableElement(desc, 2, SortSerializer, sort)
                    seen = seen or 4
                }
                3 -> {
                    offset = composite.decodeIntElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    paged = composite.decodeBooleanElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    unpaged = composite.decodeBooleanElement(desc, 5)
                    seen = seen or 0x20
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Every element is required; fail if any of them was absent.
        if (63 != (seen and 63)) {
            throwMissingFieldException(seen, 63, desc)
        }
        // Bit 4 is set only right after sort is assigned, so sort!! runs only when sort holds the
        // decoded value.
        return Pageable(pageNumber, pageSize, sort!!, offset, paged, unpaged)
    }

    /**
     * All six elements are written unconditionally in index order, so this output supplies every
     * bit that deserialize checks for.
     */
    override fun serialize(encoder: Encoder, obj: Pageable) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, obj.pageNumber)
        composite.encodeIntElement(desc, 1, obj.pageSize)
        composite.encodeSerializableElement(desc, 2, SortSerializer, obj.sort)
        composite.encodeIntElement(desc, 3, obj.offset)
        composite.encodeBooleanElement(desc, 4, obj.paged)
        composite.encodeBooleanElement(desc, 5, obj.unpaged)
        composite.endStructure(desc)
    }
}
