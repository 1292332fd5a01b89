/*
 * Photo-list widget settings that can be written both with kotlinx.serialization and through
 * Android's Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back in that same order.
 */
package photo.model

import android.os.Parcel
import android.os.Parcelable
import app.thumbnail.PhotoFrame
import app.widget7.WidgetData
import frame.api.CreatorFactory
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [data]: 照片数据
 * [flipInterval]: 切换间隔
 * */
@Serializable
@SerialName("com.garrerex.widget.photo.simple.model.SimplePhotoList")
data class SimplePhotoList(
    @Required
    val data: List<SimplePhotoItem> = emptyList(),
    val flipInterval: Int = 15000,
    val maxCount: Int = 10,
    val ratioX: Float = 1F,
    val ratioY: Float = 1F,
    @SerialName("shape")
    val maskShape: PhotoShape = PhotoShape.all().first(),
    val frame: PhotoFrame = PhotoFrame.UNSET
) : WidgetData, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written with its size first, so CREATOR can read that count and then exactly
        // that many items.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(flipInterval)
        dest.writeInt(maxCount)
        dest.writeFloat(ratioX)
        dest.writeFloat(ratioY)
        maskShape.writeToParcel(dest, flags)
        frame.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CreatorFactory<SimplePhotoList> { source ->
            SimplePhotoList(
                List(source.readInt()) {
                    // Constructor arguments are evaluated left to right, so the reads match the
                    // write order: items, flipInterval, maxCount, ratioX, ratioY, shape, then
                    // frame. Reordering either side would shift every later field.
                    SimplePhotoItem.CREATOR.createFromParcel(source)
                }, source.readInt(), source.readInt(),
                source.readFloat(), source.readFloat(),
                PhotoShape.CREATOR.createFromParcel(source), PhotoFrame.CREATOR.createFromParcel(source)
            )
        }
    }
}
