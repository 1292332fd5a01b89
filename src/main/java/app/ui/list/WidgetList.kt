package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope

/** The scope of a widget list (app/widget/rate applyDialogBackground adds its rate card; declared nowhere): a lazy list. */
typealias WidgetListScope = LazyListScope

/** The key of an item of a widget list (declared nowhere). */
data class WidgetListKey(val name: String)
