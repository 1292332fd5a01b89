package app.clock.worldclock

import android.content.Context
import app.data.TwoTonePalette
import app.widget7.ContextResolvable
import app.widget7.WidgetData
import app.worldclock.TimeZoneTable
import app.worldclock.WorldClockCity
import kotlinx.serialization.Serializable

/**
 * The stored settings of a world-clock widget: its palette (background first, then the text) and
 * the cities chosen in its city picker, one row each.
 */
@Serializable
data class WorldClockData(
    val palette: TwoTonePalette,
    val cities: List<WorldClockCity>,
) : WidgetData, ContextResolvable {

    /** A palette that follows the wallpaper takes the wallpaper's colours. */
    override fun resolve(context: Context): WorldClockData = copy(palette = palette.resolve(context))

    companion object {
        /** Black and white, with the default regions: the local time, London and New York. */
        @JvmField
        val DEFAULT = WorldClockData(TwoTonePalette.base, TimeZoneTable.DEFAULT_REGIONS)
    }
}
