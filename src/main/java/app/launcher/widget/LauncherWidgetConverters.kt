package app.launcher.widget

import androidx.room.TypeConverter
import json.JsonConfig
import kotlinx.serialization.KSerializer

/**
 * How a [LauncherWidget] keeps its size and locations in text columns: as Json. A value that cannot
 * be written is stored as "", and text that cannot be read gives the zero size or the default
 * location, so a column added empty by a migration reads as those.
 */
object LauncherWidgetConverters {
    @TypeConverter
    @JvmStatic
    fun fromSize(size: WidgetSize): String = encode(WidgetSize.serializer(), size)

    @TypeConverter
    @JvmStatic
    fun toSize(text: String): WidgetSize = decode(text, WidgetSize.serializer()) ?: WidgetSize(0, 0)

    @TypeConverter
    @JvmStatic
    fun fromLocation(location: LaunchWidgetLocation): String =
        encode(LaunchWidgetLocation.serializer(), location)

    @TypeConverter
    @JvmStatic
    fun toLocation(text: String): LaunchWidgetLocation =
        decode(text, LaunchWidgetLocation.serializer()) ?: DefaultConfig.defaultLocation

    private fun <T> encode(serializer: KSerializer<T>, value: T): String = try {
        JsonConfig.json.encodeToString(serializer, value)
    } catch (e: Throwable) {
        ""
    }

    private fun <T> decode(text: String, serializer: KSerializer<T>): T? = try {
        JsonConfig.json.decodeFromString(serializer, text)
    } catch (e: Throwable) {
        null
    }
}
