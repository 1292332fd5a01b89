package app.widget

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import app.launcher.widget.DefaultConfig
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

/** Where its content sits in its cells, as its configure screen loaded it. */
val LocalWidgetLocation = compositionLocalOf { DefaultConfig.defaultLocation }

/** What its configure screen notes for when it closes ("done" once the placement is confirmed). */
val LocalWidgetExtras = compositionLocalOf<MutableMap<String, Any>> { HashMap() }

/** The editor's working copy of its widget's data: an option writes what it picks here, and the preview and apply read it. */
val LocalWidgetDataState = compositionLocalOf<MutableState<WidgetData>?> { null }

/** The stored form (data text) of the widget that the editor edits; null before its row is read. */
val LocalWidgetForm = compositionLocalOf<String?> { null }
