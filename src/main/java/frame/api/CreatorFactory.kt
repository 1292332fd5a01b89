package frame.api

import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import calendar.palette.CalendarPalette
import calendar.palette.CalendarPaletteColor
import calendar.palette.PaletteStyle
import calendar.palette.SimpleCalendarData
import photo.model.FileWithUri
import photo.model.PhotoShape
import photo.model.SimplePhotoItem

/**
 * A Parcelable.Creator that reads one value of [type] with [read].
 */
class CreatorFactory<T>(private val type: Class<T>, private val read: (Parcel) -> T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = read(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** A [CreatorFactory] of [T], so that its arrays are arrays of [T]. */
inline fun <reified T> CreatorFactory(noinline read: (Parcel) -> T): CreatorFactory<T> = CreatorFactory(T::class.java, read)

/**
 * One creator for several parcelable models, chosen by [kind]: 7 CalendarPalette,
 * 8 CalendarPaletteColor, 9 PaletteStyle, 10 SimpleCalendarData, 19 FileWithUri,
 * 20 PhotoShape, 21 SimplePhotoItem. Each reads the fields in the order the model's writeToParcel writes them.
 */
fun CreatorFactory(kind: Int): Parcelable.Creator<Any> = object : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        7 -> CalendarPalette(
            source.readInt(),
            source.readDouble(),
            source.readInt(),
            CalendarPaletteColor.CREATOR.createFromParcel(source) as CalendarPaletteColor,
            source.readInt() != 0,
            source.readParcelable<PaletteMode>(PaletteMode::class.java.classLoader)!!.value,
        )
        8 -> CalendarPaletteColor(
            source.readInt(), source.readInt(), source.readInt(), source.readInt(),
            source.readInt(), source.readInt(), source.readInt(),
        )
        9 -> PaletteStyle(source.readInt())
        10 -> SimpleCalendarData(source.readInt() != 0, CalendarPalette.CREATOR.createFromParcel(source) as CalendarPalette)
        19 -> FileWithUri(source.readString()!!, source.readString()!!)
        20 -> PhotoShape(source.readString()!!)
        21 -> SimplePhotoItem(
            readFile(source), readFile(source), readFile(source), readFile(source), readFile(source),
        )
        else -> throw IllegalArgumentException("no parcelable kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        7 -> arrayOfNulls<CalendarPalette>(size)
        8 -> arrayOfNulls<CalendarPaletteColor>(size)
        9 -> arrayOfNulls<PaletteStyle>(size)
        10 -> arrayOfNulls<SimpleCalendarData>(size)
        19 -> arrayOfNulls<FileWithUri>(size)
        20 -> arrayOfNulls<PhotoShape>(size)
        21 -> arrayOfNulls<SimplePhotoItem>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>

    // SimplePhotoItem writes each file as a flag, 0 for null, followed by the file when present.
    private fun readFile(source: Parcel): FileWithUri? =
        if (source.readInt() == 0) null else FileWithUri.CREATOR.createFromParcel(source)
}
