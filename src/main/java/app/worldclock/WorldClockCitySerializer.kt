/*
 * A hand-written kotlinx.serialization serializer for WorldClockCity maps its six nullable
 * properties to elements indexed 0 to 5. The descriptor fixes the element names and their order.
 * childSerializers supplies a matching serializer for each index, and serialize and deserialize
 * walk the same indices, so all four must change together. A null property is left out when
 * encoding unless the format asks for defaults, and an element missing from the input decodes as
 * null. The file-level suppression lets the code use the library's internal GeneratedSerializer
 * and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.worldclock

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WorldClockCitySerializer : GeneratedSerializer<WorldClockCity> {
    /**
     * Every element is registered as optional (second argument true), so input that lacks any key
     * still decodes. The element count 6 must equal the number of addElement calls, and the index
     * order set here is the contract for every other member.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.world.clock.WorldClockCity", this, 6).apply {
            addElement("zoneId", true)
            addElement("geonameId", true)
            addElement("name", true)
            addElement("countryCode", true)
            addElement("country", true)
            addElement("adminDisplay", true)
        }

    /**
     * Index 1 is the only Long. Every other slot is a nullable String, which matches the
     * serializers used for the same indices in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(
            string.nullable,
            Long.serializer().nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: WorldClockCity) {
        encoder.encodeStructure(descriptor) {
            // A null property is skipped unless the format's encode-defaults setting is on. For
            // example, a city with only zoneId set encodes as a single zoneId element.
            if (shouldEncodeElementDefault(descriptor, 0) || value.zoneId != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.zoneId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.geonameId != null)
                encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.geonameId)
            if (shouldEncodeElementDefault(descriptor, 2) || value.name != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
            if (shouldEncodeElementDefault(descriptor, 3) || value.countryCode != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.countryCode)
            if (shouldEncodeElementDefault(descriptor, 4) || value.country != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.country)
            if (shouldEncodeElementDefault(descriptor, 5) || value.adminDisplay != null)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.adminDisplay)
        }
    }

    /**
     * The locals start as null, so any element the input omits stays null in the result. Elements
     * may arrive in any order because each one is routed by its index.
     */
    override fun deserialize(decoder: Decoder): WorldClockCity = decoder.decodeStructure(descriptor) {
        var zoneId: String? = null
        var geonameId: Long? = null
        var name: String? = null
        var countryCode: String? = null
        var country: String? = null
        var adminDisplay: String? = null
        var seenMask = 0
        loop@ while (true) {
            // decodeElementIndex yields the next present element until it returns DECODE_DONE. An
            // index outside 0 to 5 throws UnknownFieldException. If a key appears twice, the
            // assignment keeps the later value.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { zoneId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), zoneId); seenMask = seenMask or (1 shl 0) }
                1 -> { geonameId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), geonameId); seenMask = seenMask or (1 shl 1) }
                2 -> { name = decodeNullableSerializableElement(descriptor, 2, String.serializer(), name); seenMask = seenMask or (1 shl 2) }
                3 -> { countryCode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), countryCode); seenMask = seenMask or (1 shl 3) }
                4 -> { country = decodeNullableSerializableElement(descriptor, 4, String.serializer(), country); seenMask = seenMask or (1 shl 4) }
                5 -> { adminDisplay = decodeNullableSerializableElement(descriptor, 5, String.serializer(), adminDisplay); seenMask = seenMask or (1 shl 5) }
                else -> throw UnknownFieldException(index)
            }
        }
        WorldClockCity(
            zoneId = zoneId, geonameId = geonameId, name = name, countryCode = countryCode, country = country, adminDisplay = adminDisplay,
        )
    }
}
