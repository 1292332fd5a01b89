package locals

import androidx.compose.runtime.compositionLocalOf

/** The app widget id of the widget being drawn. */
val LocalAppWidgetId = compositionLocalOf { -1 }

/** The key of the widget being drawn (its widgetKey). */
val LocalWidgetUid = compositionLocalOf { "" }
