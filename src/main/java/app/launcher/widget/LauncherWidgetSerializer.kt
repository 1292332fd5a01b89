/*
 * A kotlinx.serialization serializer for LauncherWidget with eleven elements, of which launcher,
 * locationV and locationH are optional. Decoding puts each element into a local and sets its bit
 * in a mask, then checks that all required bits are set before building the widget. Missing
 * optional elements fall back to defaultLauncherPackage(RendererRegistry.appContext), or to an
 * empty string when that is null, or to DefaultConfig.defaultLocation. Encoding always writes the
 * required elements, and writes an optional one only when it differs from that same default or
 * when the format asks for defaults. Both defaults are looked up again on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher.widget

import app.widget12.RendererRegistry
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LauncherWidgetSerializer : GeneratedSerializer<LauncherWidget> {
    /**
     * The isOptional flags decide which bits the required-field check demands. The order of the
     * elements fixes the indices used by the when branches in deserialize and by serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garrerex.db.launcher.LauncherWidget") {
        element("appWidgetId", Int.serializer().descriptor, isOptional = false)
        element("launcher", String.serializer().descriptor, isOptional = true)
        element("rendererId", String.serializer().descriptor, isOptional = false)
        // data is required but nullable: the element must be present, and its value may be null.
        element("data", String.serializer().nullable.descriptor, isOptional = false)
        element("createTime", Long.serializer().descriptor, isOptional = false)
        element("updateTime", Long.serializer().descriptor, isOptional = false)
        element("widgetKey", String.serializer().descriptor, isOptional = false)
        element("lastSize", WidgetSize.serializer().descriptor, isOptional = false)
        element("locationV", LaunchWidgetLocationSerializer.descriptor, isOptional = true)
        element("locationH", LaunchWidgetLocationSerializer.descriptor, isOptional = true)
        element("dataVersion", Long.serializer().descriptor, isOptional = false)
    }

    /**
     * The entries are in descriptor index order; data uses the nullable String serializer to match
     * its descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer(),
            String.serializer(),
            WidgetSize.serializer(),
            LaunchWidgetLocationSerializer,
            LaunchWidgetLocationSerializer,
            Long.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): LauncherWidget {
        // Bit 2^n is set when element n was read, for example 1 for appWidgetId, 256 for locationV
        // and 1024 for dataVersion.
        var bitMask0 = 0
        var appWidgetId_0 = 0
        var launcher_0: String? = null
        var rendererId_0: String? = null
        var data_0: String? = null
        var createTime_0: Long = 0L
        var updateTime_0: Long = 0L
        var widgetKey_0: String? = null
        var lastSize_0: WidgetSize? = null
        var locationV_0: LaunchWidgetLocation? = null
        var locationH_0: LaunchWidgetLocation? = null
        var dataVersion_0: Long = 0L

        val input = decoder.beginStructure(descriptor)
        var readEnd = true
        while (readEnd) {
            when (val readIdx = input.decodeElementIndex(descriptor)) {
                0 -> {
                    appWidgetId_0 = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    launcher_0 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    rendererId_0 = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    // The nullable variant accepts an explicit null, so data_0 can stay null even
                    // with bit 8 set.
                    data_0 = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        data_0
                    ) as String?
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    createTime_0 = input.decodeLongElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    updateTime_0 = input.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    widgetKey_0 = input.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    lastSize_0 = input.decodeSerializableElement(
                        descriptor,
                        7,
                        WidgetSize.serializer(),
                        lastSize_0
                    ) as WidgetSize?
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    // Nested locations go through LaunchWidgetLocationSerializer, so a partly
                    // filled location gets its own per-field defaults.
                    locationV_0 = input.decodeSerializableElement(
                        descriptor,
                        8,
                        LaunchWidgetLocationSerializer,
                        locationV_0
                    ) as LaunchWidgetLocation?
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    locationH_0 = input.decodeSerializableElement(
                        descriptor,
                        9,
                        LaunchWidgetLocationSerializer,
                        locationH_0
                    ) as LaunchWidgetLocation?
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    dataVersion_0 = input.decodeLongElement(descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }

                -1 -> readEnd = false
                else -> throw UnknownFieldException(readIdx)
            }
        }
        input.endStructure(descriptor)
        // Defaults fill in the fields that were not read, as marked in the bit mask; a required
        // field that was not read throws.
        if ((bitMask0 and 1277) != 1277) throwMissingFieldException(bitMask0, 1277, descriptor)
        // The !! on rendererId, widgetKey and lastSize cannot fail here, because the mask check
        // above requires that each of them was decoded.
        return LauncherWidget(
            appWidgetId_0,
            if ((bitMask0 and 2) == 0) defaultLauncherPackage(RendererRegistry.appContext).orEmpty() else launcher_0!!,
            rendererId_0!!,
            data_0,
            createTime_0,
            updateTime_0,
            widgetKey_0!!,
            lastSize_0!!,
            if ((bitMask0 and 256) == 0) DefaultConfig.defaultLocation else locationV_0!!,
            if ((bitMask0 and 512) == 0) DefaultConfig.defaultLocation else locationH_0!!,
            dataVersion_0
        )
    }

    /**
     * Required elements are written unconditionally, in index order; only launcher, locationV and
     * locationH are compared against the defaults that deserialize would use.
     */
    override fun serialize(encoder: Encoder, value: LauncherWidget) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.appWidgetId)
        // An omitted launcher is worked out again at read time, so if defaultLauncherPackage
        // returns something different then, the decoded widget gets that new value.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.launcher != (defaultLauncherPackage(RendererRegistry.appContext) ?: "")) {
            output.encodeStringElement(descriptor, 1, value.launcher)
        }
        output.encodeStringElement(descriptor, 2, value.rendererId)
        // data is always written, including an explicit null, because its element is required.
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.data
        )
        output.encodeLongElement(descriptor, 4, value.createTime)
        output.encodeLongElement(descriptor, 5, value.updateTime)
        output.encodeStringElement(descriptor, 6, value.widgetKey)
        output.encodeSerializableElement(descriptor, 7, WidgetSize.serializer(), value.lastSize)
        // The comparison uses data class equality, so the location is omitted only when all five
        // fields match DefaultConfig.defaultLocation.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.locationV != DefaultConfig.defaultLocation) {
            output.encodeSerializableElement(
                descriptor,
                8,
                LaunchWidgetLocationSerializer,
                value.locationV
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.locationH != DefaultConfig.defaultLocation) {
            output.encodeSerializableElement(
                descriptor,
                9,
                LaunchWidgetLocationSerializer,
                value.locationH
            )
        }
        // The structure is closed after dataVersion, the last required element.
        output.encodeLongElement(descriptor, 10, value.dataVersion)
        output.endStructure(descriptor)
    }
}
