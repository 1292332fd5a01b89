/*
 * Draws one lazy-grid cell that shows the icon of the app at names[index]. Tapping the cell
 * dispatches the widget bitmap and tag set to that package. The icon loads asynchronously into
 * remembered state and shows as empty until it arrives.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.ui.helpers.clickableItem
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.S)
@Composable
private fun LazyItemScope.WidgetGridItem(
    index: Int,
    names: List<String>,
    context: Context,
    scope: CoroutineScope,
    bitmap: Bitmap?,
    set: Set<String?>
) {
    val packageName = names[index]
    val icon = remember { mutableStateOf<Drawable?>(null) }
    // Keyed on the package name, so the icon reloads if this index now holds a different app.
    LaunchedEffect(packageName) {
        appIconLauncher(context, packageName, icon)
    }
    Image(
        painter = rememberDrawablePainter(drawable = icon.value),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.7f)
            .clickableItem {
                // Runs in the caller's scope, so its lifetime follows that scope rather than this
                // item's composition.
                scope.launch { widgetRendererDispatch(context, bitmap, set, packageName) }
            }
            .scale(0.73f, 0.73f)
    )
}
