package entry

import androidx.compose.runtime.Composable
import app.widget.LocalWidgetRenderer
import app.widget7.WidgetContentDefinition

/** The widget kind that the editor around this call edits (its renderer); throws outside an editor. */
@Composable
fun currentWidgetEntry(): WidgetContentDefinition = LocalWidgetRenderer.current!!
