package app.content

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import app.widget.config.WidgetConfig

/**
 * An action of the Glance icon rows (IconRow, LeftRightBoxContent, ColumnContent): its icon, its label and its own
 * content for a widget's config. Declared nowhere; written from those callers with just the members they call.
 */
interface ActionItem {
    /** The drawable of the action's icon. */
    fun iconRes(): Int

    /** The action's label as the row shows it. */
    fun label(context: Context): String

    /** The action's own content for [config] (ColumnContent draws it). */
    @Composable
    fun Content(config: WidgetConfig)

    companion object {
        /** The gap between LeftRightBoxContent's icon row and its trailing content: an empty box of the entry's size. */
        val DividerLambda: @Composable (DpSize) -> Unit = { size -> Spacer(GlanceModifier.size(size.width, size.height)) }
    }
}
