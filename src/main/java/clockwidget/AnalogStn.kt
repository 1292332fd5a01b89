/*
 * Holds the settings of an analog clock widget: a dial, a hand style, a palette and an integer
 * border shape, which defaults to 0. Both serialization and parceling handle the parts in that
 * fixed order. The parcel holds the three objects' own data followed by the border shape as an
 * int. ParcelCreator kind 2 reads them back in the same sequence.
 */
package clockwidget

import android.os.Parcel
import android.os.Parcelable
import app.widget7.WidgetData
import kotlinx.serialization.Serializable

@Serializable(with = AnalogStnSerializer::class)
data class AnalogStn(
    val analogDail: Ana,
    val analogHand: AnalogHand,
    val palette: Palette,
    val borderShape: Int = 0
) : Parcelable, WidgetData {
    /**
     * This write order must stay in step with the order in which ParcelCreator kind 2 reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        analogDail.writeToParcel(/* dest = */ parcel, /* flags = */ flags)
        analogHand.writeToParcel(/* dest = */ parcel, /* flags = */ flags)
        palette.writeToParcel(/* dest = */ parcel, /* flags = */ flags)
        parcel.writeInt(borderShape)
    }

    override fun describeContents(): Int = 0

    // The border shape is shown in its StnBorderShape form.
    override fun toString(): String {
        // The integer is printed wrapped, so borderShape 2 prints as
        // "borderShape=StnBorderShape(value=2))".
        return "AnalogStn(analogDail=" + analogDail + ", analogHand=" + analogHand + ", palette=" + palette +
                ", borderShape=StnBorderShape(value=" + borderShape + "))"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalogStn> =
            ParcelCreator(kind = 2) as Parcelable.Creator<AnalogStn>
    }
}
