package app.clock.worldclock

import app.sizing.SizeLambda
import app.widget7.ConfigWidgetDefinition

/**
 * The world-clock widget kind, which the app registers with the renderer registry: its data is a
 * [WorldClockData] (the cities chosen in the city picker), drawn by [WorldClockComposables.widget].
 */
object WorldClockWidget {
    /** The kind's renderer id (a guess: the recovered code names none for the world clock). */
    const val ID = "3b8d2e61"

    @JvmField
    val definition = ConfigWidgetDefinition(
        ID,
        WorldClockData::class,
        WorldClockData.DEFAULT,
        labelProvider = SizeLambda(9),
        previewRenderer = { _, data -> WorldClockComposables.widget(data as WorldClockData) },
    )
}
