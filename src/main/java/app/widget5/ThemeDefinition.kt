package app.widget5

import app.ui.artwork.SelectorLambda
import app.widget7.UnitIWData
import app.widget7.WidgetContentDefinition

/**
 * The default data uses style "07", which has no case of its own in resolveThemeStyle and takes
 * the fallback theme.
 */
object ThemeDefinition : WidgetContentDefinition<UnitIWData>(
    "86ac9462",
    UnitIWData::class,
    UnitIWData("07"),
    SelectorLambda(6),
    0,
    null,
    null,
    SelectorLambda(7),
    null,
    null,
    WidgetContent.contentLambda,
    15552,
)
