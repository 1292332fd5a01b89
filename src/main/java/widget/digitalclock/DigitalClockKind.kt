package widget.digitalclock

import app.widget7.ConfigWidgetDefinition

/**
 * The Digital Clock widget kind as the app registers it with the renderer registry: its data is a
 * [DigitalClockData], drawn by [renderSurface]. ([DigitalClockWidget], the kind's entry with its
 * name and editor, waits for the editor framework.)
 */
object DigitalClockKind {
    const val ID = "e5f0a7c9"

    @JvmField
    val definition = ConfigWidgetDefinition(
        ID,
        DigitalClockData::class,
        DigitalClockData.DEFAULT,
        // width to height, as the surface's sizes are worked out for a 200 × 100 dp widget (a guess)
        labelProvider = { 2 },
        previewRenderer = { _, data -> renderSurface(data as DigitalClockData) },
    )
}
