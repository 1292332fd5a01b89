package app.widget12

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.widget12.RendererSetup
import app.widget.LocalWidgetIntent as LocalIntent
import kotlin.random.Random

/**
 * Composable UI elements for widget configuration: a binary toggle row and a widget size picker.
 */
object WidgetComposables {
    /**
     * Renders a row with the two options `true` and `false`. The option equal to [checked]
     * gets the thicker border; picking an option passes it to [onCheckedChange].
     */
    @Composable
    fun toggleRow(modifier: Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(modifier) {
            // The `true` card is always drawn first, and the row starts with a spacer gap.
            for (option in arrayOf(true, false)) {
                Spacer(Modifier.width(10.dp))
                Card(
                    modifier = Modifier.height(34.dp).width(34.dp),
                    shape = RoundedCornerShape(6),
                    elevation = CardDefaults.cardElevation(0.dp),
                    border = if (option == checked) BorderStroke(2.dp, Color.Red)
                    else BorderStroke(0.3.dp, Color.Gray)
                ) {
                    // The callback fires even when the option already equals checked, so callers
                    // may receive repeated values.
                    Box(Modifier.fillMaxSize().clickable { onCheckedChange(option) })
                }
            }
        }
    }

    /**
     * Renders a row of selectable size icons. Nothing is shown in preview mode or when the
     * current intent is the app widget configure action.
     */
    @Composable
    fun RendererSetup.sizePicker(
        options: Array<WidgetSize> = arrayOf(sizeSmall, sizeMedium, sizeLarge),
        selected: WidgetSize,
        onSelected: (WidgetSize) -> Unit
    ) {
        // A missing intent gives a null action, which does not match, so the picker is shown.
        val hidden = isPreview() ||
            LocalIntent.current?.action == "android.appwidget.action.APPWIDGET_CONFIGURE"
        if (hidden) return
        Row(Modifier.padding(10.dp)) {
            for (size in options) {
                Spacer(Modifier.width(10.dp))
                // Each option takes a 10 dp spacer plus a 34 dp card. Three options therefore take
                // 132 dp, plus 20 dp of row padding.
                Card(
                    modifier = Modifier.height(34.dp).width(34.dp),
                    shape = RoundedCornerShape(6),
                    elevation = CardDefaults.cardElevation(0.dp),
                    border = if (size == selected) BorderStroke(2.dp, Color.Red)
                    else BorderStroke(0.3.dp, Color.Gray)
                ) {
                    Box(
                        Modifier.fillMaxSize().clickable { onSelected(size) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(painterResource(size.icon), contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * The values 0, 1 and 2 follow the order of the default options. Selection compares whole
     * WidgetSize objects, so value and icon must both match.
     */
    val sizeSmall = WidgetSize(0, 2131233277)
    val sizeMedium = WidgetSize(1, 2131233278)
    val sizeLarge = WidgetSize(2, 2131233279)

    /**
     * Creates a configuration [Intent] for a specific app widget ID. The action carries
     * a random suffix, so every intent created here is distinct.
     */
    fun createConfigIntent(context: Context, id: Int): Intent {
        // The random suffix keeps Intent.filterEquals from treating intents for the same id as
        // equal. Extras alone do not count in that comparison, for example when intents are
        // wrapped in PendingIntents.
        return Intent(context, com.garrerex.appwidget.WidgetConfigActivity::class.java).apply {
            action = "ddf-$id-${Random.nextInt()}"
            putExtra("appWidgetId", id)
            setPackage(context.packageName)
            // NEW_TASK is needed when the context is not an Activity; without it, starting the
            // activity from such a context throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
