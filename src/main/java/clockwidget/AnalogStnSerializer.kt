/*
 * Encodes an AnalogStn as a four-element structure: dial, hand and palette are required, and the
 * border shape is optional. The border shape is written through StnBorderShapeSerializer as a
 * wrapper object rather than as a bare int. deserialize loops over element indices and delegates
 * each to its child serializer. It sets one bit per element seen, then checks that the three
 * required bits are present. A missing border shape becomes 0. serialize writes the three objects
 * and includes the border shape only when it differs from 0 or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clockwidget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AnalogStnSerializer : GeneratedSerializer<AnalogStn> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.garrerex.widget.clock.stn.AnalogStn",
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        addElement(
            name = "analogDail",
            isOptional = false
        )
        addElement(
            name = "analogHand",
            isOptional = false
        )
        addElement(
            name = "palette",
            isOptional = false
        )
        // Marked optional, so input may omit it and encoding may skip it.
        addElement(
            name = "borderShape",
            isOptional = true,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position matches element index: 0 dial, 1 hand, 2 palette, 3 border shape.
        return arrayOf(
            AnaSerializer,
            AnalogHandSerializer,
            PaletteSerializer,
            StnBorderShapeSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AnalogStn {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        // Bits: 1 dial, 2 hand, 4 palette, 8 border shape.
        var seen = 0
        var analogDail: Ana? = null
        var analogHand: AnalogHand? = null
        var palette: Palette? = null
        var borderShape: StnBorderShape? = null
        var reading = true

        while (reading) {
            val index = beginStructure.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    analogDail = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = AnaSerializer,
                        previousValue = analogDail
                    )
                    seen = seen or 1
                }

                1 -> {
                    analogHand = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = AnalogHandSerializer,
                        previousValue = analogHand
                    )
                    seen = seen or 2
                }

                2 -> {
                    palette = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = PaletteSerializer,
                        previousValue = palette
                    )
                    seen = seen or 4
                }

                3 -> {
                    borderShape = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StnBorderShapeSerializer,
                        previousValue = borderShape
                    )
                    // Bit 8 is recorded but is not part of the required mask.
                    seen = seen or 8
                }

                else -> {
                    throw UnknownFieldException(
                        /* index = */ index
                    )
                }
            }
        }

        beginStructure.endStructure(descriptor = descriptor)
        // The first three elements are required.
        if ((seen and 7) != 7) {
            // Example: input with only dial and palette gives seen 5, and 5 and 7 is 5, so the
            // exception reports the missing hand.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The required checks above make each forced unwrap safe.
        val analogStn: AnalogStn = AnalogStn(
            /* analogDail = */ analogDail!!,
            /* analogHand = */ analogHand!!,
            /* palette = */ palette!!,
            /* borderShape = */ if (borderShape != null) borderShape.value else 0
        )
        return analogStn
    }

    override fun serialize(encoder: Encoder, value: AnalogStn) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor = descriptor)
        beginStructure.encodeSerializableElement(
            /* descriptor = */ descriptor,
            /* index = */ 0,
            /* serializer = */ AnaSerializer,
            /* value = */ value.analogDail
        )
        beginStructure.encodeSerializableElement(
            /* descriptor = */ descriptor,
            /* index = */ 1,
            /* serializer = */ AnalogHandSerializer,
            /* value = */ value.analogHand
        )
        beginStructure.encodeSerializableElement(
            /* descriptor = */ descriptor,
            /* index = */ 2,
            /* serializer = */ PaletteSerializer,
            /* value = */ value.palette
        )
        // Asks the format whether default values are written, as Json does when encodeDefaults is
        // on.
        val encodeDefault = beginStructure.shouldEncodeElementDefault(
            descriptor = descriptor,
            index = 3
        )
        val borderShape = value.borderShape
        // Example: borderShape 0 with defaults off is left out, while borderShape 3 is written as
        // StnBorderShape(value = 3).
        if (encodeDefault || borderShape != 0) {
            beginStructure.encodeSerializableElement(
                /* descriptor = */ descriptor,
                /* index = */ 3,
                /* serializer = */ StnBorderShapeSerializer,
                /* value = */ StnBorderShape(
                    value = value.borderShape
                )
            )
        }

        beginStructure.endStructure(descriptor = descriptor)
    }
}
