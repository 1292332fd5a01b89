/*
 * Serves as the single Parcelable.Creator for five types, chosen by kind. Kind 0 gives Ana, 1
 * AnalogHand, 2 AnalogStn, 3 Palette, and any other value StnBorderShape. The CREATOR fields of
 * Ana, AnalogHand and AnalogStn create one with their own kind and cast it to their type. Each
 * branch reads fields in the order the matching writeToParcel writes them.
 */
package clockwidget

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                Ana(
                    name = parcel.readString()!!
                )
            }

            1 -> {
                AnalogHand(
                    name = parcel.readString()!!
                )
            }

            2 -> {
                // Reads dial, hand, palette and border shape one after another from the same
                // parcel. This must mirror AnalogStn.writeToParcel.
                AnalogStn(
                    analogDail = Ana.CREATOR.createFromParcel(parcel),
                    analogHand = AnalogHand.CREATOR.createFromParcel(parcel),
                    palette = Palette.CREATOR.createFromParcel(parcel),
                    borderShape = StnBorderShape.CREATOR.createFromParcel(parcel).value
                )
            }

            3 -> {
                Palette(
                    foreground = parcel.readInt(),
                    background = parcel.readInt()
                )
            }

            else -> {
                // Every kind not listed above, negative numbers included, lands here.
                StnBorderShape(
                    value = parcel.readInt()
                )
            }
        }
    }

    /**
     * Each kind returns an array with its own element type, so a cast to a typed array works. The
     * result is then returned under the common Array<Any?> type.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> {
                arrayOfNulls<Ana>(size)
            }

            1 -> {
                arrayOfNulls<AnalogHand>(size)
            }

            2 -> {
                arrayOfNulls<AnalogStn>(size)
            }

            3 -> {
                arrayOfNulls<Palette>(size)
            }

            else -> {
                arrayOfNulls<StnBorderShape>(size)
            }
        } as Array<Any?>
    }
}
