package clockwidget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The border shape of an STN analog clock, by its number (AnalogStn keeps the bare Int and wraps it
 * in this class for its parcel and its serializer).
 */
data class StnBorderShape(val value: Int) : Parcelable {
    /** Read back by ParcelCreator's last kind. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StnBorderShape> =
            ParcelCreator(kind = 4) as Parcelable.Creator<StnBorderShape>
    }
}

/** Stores a [StnBorderShape] as its bare number. */
object StnBorderShapeSerializer : KSerializer<StnBorderShape> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.garrerex.widget.clock.stn.StnBorderShape", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: StnBorderShape) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): StnBorderShape = StnBorderShape(decoder.decodeInt())
}
