/*
 * Reads and writes Sort's three booleans (empty, sorted, unsorted) at indices 0–2 for
 * kotlinx.serialization, and PageableSerializer uses it for Pageable's nested sort. deserialize
 * takes elements in any order the decoder yields, tracks each one in a bitmask, and builds a Sort
 * only when all three were seen.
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
object SortSerializer : GeneratedSerializer<Sort> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.widget.photo.api.response.Sort", this, 3).also { it: PluginGeneratedSerialDescriptor ->
            it.addElement("empty", false)
            it.addElement("sorted", false)
            it.addElement("unsorted", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Sort {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var notDone = true
        // Bits 1, 2 and 4 stand for empty, sorted and unsorted, so all three together give 7.
        var seen = 0
        var empty = false
        var sorted = false
        var unsorted = false
        while (notDone) {
            // The index -1 ends the loop, and any index above 2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    notDone = false
                }
                0 -> {
                    empty = composite.decodeBooleanElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    sorted = composite.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    unsorted = composite.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Every element is required; fail if any of them was absent.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, desc)
        }
        return Sort(empty, sorted, unsorted)
    }

    /**
     * All three fields are always emitted in index order, so this output supplies every bit that
     * deserialize requires.
     */
    override fun serialize(encoder: Encoder, obj: Sort) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeBooleanElement(desc, 0, obj.empty)
        composite.encodeBooleanElement(desc, 1, obj.sorted)
        composite.encodeBooleanElement(desc, 2, obj.unsorted)
        composite.endStructure(desc)
    }
}
