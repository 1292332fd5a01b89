package app.widget5

import app.widget7.UnitIWData
import app.widget7.WidgetContentDefinition

/**
 * The default data uses style "07", which has no case of its own in resolveThemeStyle and takes
 * the fallback theme.
 */
object ThemeDefinition : WidgetContentDefinition(
    "86ac9462",
    UnitIWData::class,
    UnitIWData("07"),
    spanCount = 0,
    // width to height: the theme's picture's (app.ui.artwork's SelectorLambda 6 and 7 are not built)
    labelProvider = { WidgetContent.resolveThemeStyle(it as UnitIWData).aspectRatio },
    previewRenderer = { _, data -> WidgetContent.contentLambda(data as UnitIWData) },
)
