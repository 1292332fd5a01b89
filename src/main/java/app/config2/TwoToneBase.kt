/*
 * Widget editor base whose content lambda casts its receiver to TwoToneBase and hands it to
 * twoToneContent.
 */
package app.config2

import androidx.compose.runtime.Composable
import app.presets.BaseWidgetEditor

abstract class TwoToneBase(
    widgetType: String,
    defaultsProvider: (Any?) -> Any?,
    twoToneContent: @Composable (TwoToneBase) -> Unit
) : BaseWidgetEditor<Any?>(
    widgetType,
    defaultsProvider,
    { twoToneContent(this as TwoToneBase) }
)
