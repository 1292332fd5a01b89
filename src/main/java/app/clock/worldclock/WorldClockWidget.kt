package app.clock.worldclock

import app.sizing.SizeLambda
import app.config2.TwoToneBase
import app.widget7.WidgetContentDefinition

/**
 * The world-clock widget kind, which the app registers with the renderer registry: its data is a
 * [WorldClockData] (the cities chosen in the city picker), drawn by [WorldClockComposables.widget] and
 * edited by [editor].
 */
object WorldClockWidget {
    /** The kind's renderer id (a guess: the recovered code names none for the world clock). */
    const val ID = "3b8d2e61"

    /** Of a class of its own, as the registry pairs editors with renderer classes. */
    @JvmField
    val definition: WidgetContentDefinition = object : WidgetContentDefinition(
        ID,
        WorldClockData::class,
        WorldClockData.DEFAULT,
        labelProvider = SizeLambda(9),
        previewRenderer = { _, data -> WorldClockComposables.widget(data as WorldClockData) },
    ) {}

    /** The kind's editor: the two-tone editor "WorldClockEditor" whose page is the city list. */
    @JvmField
    val editor: TwoToneBase = WorldClockEditorItem.DEFAULT
}
