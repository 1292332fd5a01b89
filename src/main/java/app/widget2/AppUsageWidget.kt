package app.widget2

import app.data.SimpleTwoTonePalette
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition

/**
 * The app-usage widget: today's most used apps with their times, drawn on its two-tone palette by
 * UsageWidgets.UsageWidgetPreview. The renderer id "app_usage" is a guess (the code names none).
 */
object AppUsageWidget : WidgetContentDefinition(
    "app_usage",
    SimpleTwoTonePalette::class,
    SimpleTwoTonePalette.defaultPalette,
    SizeLambda(11),
    0,
    WidgetSize.S4x2,
    emptyList(),
    SizeLambda(9),
    true,
    previewRenderer = { _, data -> UsageWidgetPreview(data as SimpleTwoTonePalette) }
) {
    /** The instance the pre-compiled callers name. */
    @JvmField
    val DEFAULT: AppUsageWidget = this

    /** Its Compose stability bits (stable), which callers shift into their changed flags. */
    const val SIZE: Int = 0
}
