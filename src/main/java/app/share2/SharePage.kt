/*
 * Chains two effects through remembered state: the intent's lookup fills the capture, a non-null
 * capture starts the card load that fills the bitmap and tags, and the page composes only after
 * that. Share and Save each launch in the page's coroutine scope, which Compose cancels when the
 * page leaves composition.
 */
package app.share2

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core3.CaptureData
import app.share.ShareHelper
import com.garrerex.R
import kotlinx.coroutines.launch

/**
 * The share screen of the widget that a "widget.cap" intent names, written plain while
 * ShareActions' pre-compiled one (ShareIntentResult, ShareDialog, ShareEffects, ShareWithPermission)
 * is not built: WidgetInfoTask finds the widget, BitmapLoadTask draws its 1024x1024 card, shown over
 * two actions, Share (shareBitmap's ShareHelper.shareImage, with the kind's tags) and Save (to the
 * gallery, SaveImageToGalleryTask).
 */
@Composable
fun SharePage(intent: Intent) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val widgetId = remember { mutableIntStateOf(-1) }
    val capture = remember { mutableStateOf<CaptureData?>(null) }
    // Keyed on the intent, so a new intent cancels the running lookup and starts another.
    LaunchedEffect(intent) { widgetInfoTask(capture, context, intent, widgetId) }
    val card = remember { mutableStateOf<Bitmap?>(null) }
    val tags = remember { mutableStateOf<Set<String?>>(emptySet()) }
    // Keyed on the capture itself: while it is null the effect does nothing, and each new capture
    // loads the card again.
    LaunchedEffect(capture.value) { capture.value?.let { bitmapLoadTask(context, it, card, tags) } }
    // With no card yet the function returns and the page stays empty; the card's arrival
    // recomposes it.
    val bitmap = card.value ?: return
    // Both texts are read here because stringResource is composable and cannot be called inside
    // the click lambdas below.
    val saveFailed = stringResource(R.string.share_save_failed)
    val saved = stringResource(R.string.share_saved)
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(bitmap.asImageBitmap(), "Screen Capture", Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The tags are read at click time, so a share uses the latest set the card load
            // stored.
            Button(onClick = {
                @Suppress("UNCHECKED_CAST")
                scope.launch { ShareHelper.shareImage(context, bitmap, tags.value as Set<String>, null) }
            }) { Text(stringResource(R.string.share_action)) }
            Button(onClick = { scope.launch { saveImageToGalleryTask(context, bitmap, "widget", saveFailed, saved) } }) {
                Text(stringResource(R.string.share_save))
            }
        }
    }
}
