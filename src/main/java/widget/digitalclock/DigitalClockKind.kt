package widget.digitalclock

import app.config2.TwoToneBase
import app.widget7.WidgetContentDefinition

/**
 * The Digital Clock widget kind as the app registers it with the renderer registry: its data is a
 * [DigitalClockData], drawn by [renderSurface], and edited by [editor]. ([DigitalClockWidget], the kind's
 * entry with its name, stays out.)
 */
object DigitalClockKind {
    const val ID = "e5f0a7c9"

    /** Of a class of its own, as the registry pairs editors with renderer classes. */
    @JvmField
    val definition: WidgetContentDefinition = object : WidgetContentDefinition(
        ID,
        DigitalClockData::class,
        DigitalClockData.DEFAULT,
        // width to height, as the surface's sizes are worked out for a 200 × 100 dp widget (a guess)
        labelProvider = { 2 },
        previewRenderer = { _, data -> renderSurface(data as DigitalClockData) },
    ) {}

    /**
     * The kind's editor: the two-tone editor whose page is [previewContent] (its palette, 12/24-hour
     * and city choices); named as the other two-tone editors are, after their kind (a guess).
     */
    @JvmField
    val editor: TwoToneBase = object : TwoToneBase("DigitalClockEditor", { it }, previewContent) {}
}
