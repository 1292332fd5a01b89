/*
 * Converts PreferenceDebug to and from any kotlinx.serialization format by element index, and the
 * file-level suppression lets it use the library's internal serializer classes it imports. The
 * descriptor fixes five elements at indices 0 to 4, and childSerializers, deserialize and
 * serialize must all keep that same order. Deserialize accepts elements in whatever order the
 * decoder reports them, and any that are missing keep their defaults. Serialize leaves out
 * elements that equal their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PreferenceDebugSerializer : GeneratedSerializer<PreferenceDebug> {
    /**
     * The element count of 5 must match the addElement calls below, and passing this ties the
     * descriptor to this serializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garrerex.preference.PreferenceDebug",
        this,
        5
    ).apply {
        // The true flag marks each element as optional, which matches the defaults declared on
        // PreferenceDebug.
        addElement("widgetDebug", true)
        addElement("displayFPS", true)
        addElement("forceShowAd", true)
        addElement("apiEnv", true)
        addElement("labShortcut", true)
    }

    /**
     * The types are listed in index order: four Booleans, with the String at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer, BooleanSerializer, BooleanSerializer, StringSerializer, BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PreferenceDebug {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var widgetDebug = false
        var displayFPS = false
        var forceShowAd = false
        // This is nullable so that a missing apiEnv can be told apart here and still end up as the
        // empty default.
        var apiEnv: String? = null
        var labShortcut = false
        var loop = true
        while (loop) {
            // -1 means the decoder has no more elements. For input holding only displayFPS=true,
            // index 1 is read and then -1, which yields PreferenceDebug(false, true, false, "",
            // false).
            when (val i = input.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> widgetDebug = input.decodeBooleanElement(desc, 0)
                1 -> displayFPS = input.decodeBooleanElement(desc, 1)
                2 -> forceShowAd = input.decodeBooleanElement(desc, 2)
                3 -> apiEnv = input.decodeStringElement(desc, 3)
                4 -> labShortcut = input.decodeBooleanElement(desc, 4)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // Positional arguments must follow the constructor order, which is the same as the
        // descriptor order.
        return PreferenceDebug(widgetDebug, displayFPS, forceShowAd, apiEnv ?: "", labShortcut)
    }

    override fun serialize(encoder: Encoder, value: PreferenceDebug) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // An element is written when the output asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(desc, 0) || value.widgetDebug) output.encodeBooleanElement(desc, 0, value.widgetDebug)
        if (output.shouldEncodeElementDefault(desc, 1) || value.displayFPS) output.encodeBooleanElement(desc, 1, value.displayFPS)
        if (output.shouldEncodeElementDefault(desc, 2) || value.forceShowAd) output.encodeBooleanElement(desc, 2, value.forceShowAd)
        if (output.shouldEncodeElementDefault(desc, 3) || value.apiEnv != "") output.encodeStringElement(desc, 3, value.apiEnv)
        if (output.shouldEncodeElementDefault(desc, 4) || value.labShortcut) output.encodeBooleanElement(desc, 4, value.labShortcut)
        output.endStructure(desc)
    }
}
