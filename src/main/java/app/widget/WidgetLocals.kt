package app.widget

import android.content.Intent
import androidx.compose.runtime.compositionLocalOf
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/** The data of the widget being edited or shown. */
val LocalWidgetData = compositionLocalOf<WidgetData?> { null }

/** Its app widget id, 0 when it has none yet. */
val LocalWidgetId = compositionLocalOf { 0 }

/** The intent that opened the editor ("widget.config", "widget.edit" ...). */
val LocalWidgetIntent = compositionLocalOf<Intent?> { null }

/** The renderer that draws it. */
val LocalWidgetRenderer = compositionLocalOf<WidgetContentDefinition?> { null }
