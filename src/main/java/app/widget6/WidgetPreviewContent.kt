/*
 * Acts as one two-argument function object whose fixed kind picks one of several behaviours tied
 * to a single Context. Kinds 0 to 3 and the else branch are composable bodies: each reads the
 * Compose changed mask, skips when the composer allows it, and otherwise emits either a Glance
 * RemoteViews preview, a bottom button bar, an upgrade prompt or a title row. Their click handlers
 * are ContextActions over the same context, kept in the composer's remembered slot so
 * recomposition reuses them. Kinds 4 and 5 hand back the context, and kind 6 reads the system
 * music volume into a copied WidgetMedia.
 */
@file:OptIn(InternalComposeApi::class)

package app.widget6

import actions.ContextActions
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.widget.RemoteViews
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.LocalAppWidgetOptions
import androidx.glance.layout.fillMaxSize as glanceFillMaxSize
import labels.ButtonLabels
import labels.TitleRow
import layouts.WidgetLayouts
import app.media.widget.WidgetMedia
import com.garrerex.R
import upgrade.UpgradeLabels

// Shared body for several context-bound lambdas; kind selects which one runs.
class ContextLambdas(val context: Context, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Argument use depends on kind. Kinds 0–3 and the else branch cast o and o1 to Composer and Int.
     * Kind 6 reads only o1, and kinds 4 and 5 ignore both. A mismatched argument type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Kind is set at construction and never changes, so a given instance takes the same branch
        // on every call.
        return when (kind) {
            0 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // The first flag is true unless the low two bits of changed equal 2. For example,
                // changed = 2 lets the composer skip, while changed = 0 or 1 forces the body to
                // run. Bit 0 is passed separately as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A missing key, or a value that is not an Int, falls back to 0 through the
                    // safe cast and elvis, so it takes the random branch.
                    val progressId = (composer.consume(LocalAppWidgetOptions) as Bundle).get("progressId") as? Int ?: 0
                    // Without a progress id a random layout is shown, otherwise one derived from the id
                    val layoutId = if (progressId == 0) {
                        (WidgetLayouts.layoutIds.random() as Number).toInt()
                    } else {
                        // For example, with 5 layout ids and progressId 7 the index is (7 + 20) %
                        // 5 = 2. An empty id list throws: random() with NoSuchElementException, or
                        // the modulo with ArithmeticException.
                        val layoutIds = WidgetLayouts.layoutIds
                        (layoutIds[(progressId + 20) % layoutIds.size] as Number).toInt()
                    }
                    // The layout is inflated from this app's own package, so layoutId must be a
                    // layout resource in it.
                    val views = RemoteViews(context.packageName, layoutId)
                    // setInt invokes the named single-int setter on the view with that id inside
                    // the RemoteViews, here applying a background drawable resource.
                    views.setInt(2131362462, "setBackgroundResource", 2131233320)
                    // Colour value 0 is fully transparent ARGB, so this view's background is
                    // cleared.
                    views.setInt(2131362342, "setBackgroundColor", 0)
                    (@Composable { AndroidRemoteViews(views, GlanceModifier.glanceFillMaxSize()) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Taking this path leaves the previously emitted content of this group in
                    // place.
                    composer.skipToGroupEnd()
                }
                // Unit is returned explicitly because invoke is typed to return Any?.
                Unit
            }
            1 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // fillWidth sizes the row, while buttonModifier makes the button span it at a
                    // fixed 55 dp height.
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).height(55f.dp)
                    // changedInstance compares the context by identity with the value recorded at
                    // the previous composition.
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // The stored click handler is reused unless context changed or the stored
                    // value is Composer.Empty. This avoids a new ContextActions on every call. This branch
                    // stores kind 3.
                    if (contextChanged || onClick === Composer.Empty) {
                        onClick = ContextActions(context, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row sits above the navigation bar, with 16 dp at its sides and 10 dp above and below.
                    (@Composable {
                        // The insets are read inside the emitted content, so the padding follows
                        // the current navigation bar height.
                        val insetsPadding = WindowInsets.navigationBars.asPaddingValues()
                        Row(fillWidth.padding(insetsPadding).padding(PaddingValues(16f.dp, 10f.dp, 16f.dp, 10f.dp)), Arrangement.Start, Alignment.CenterVertically) {
                            Button(onClick as () -> Unit, buttonModifier, content = ButtonLabels.primary)
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).height(55f.dp)
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (contextChanged || onClick === Composer.Empty) {
                        // This uses the same caching as kind 1, but stores kind 4 and shows the
                        // secondary label.
                        onClick = ContextActions(context, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row sits above the navigation bar, with 16 dp at its sides and 10 dp above and below.
                    (@Composable {
                        val insetsPadding = WindowInsets.navigationBars.asPaddingValues()
                        Row(fillWidth.padding(insetsPadding).padding(PaddingValues(16f.dp, 10f.dp, 16f.dp, 10f.dp)), Arrangement.Start, Alignment.CenterVertically) {
                            Button(onClick as () -> Unit, buttonModifier, content = ButtonLabels.secondary)
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The column fills the available space but is capped at 500 dp tall, with 20
                    // dp padding on all sides.
                    val columnModifier = Modifier.fillMaxSize().heightIn(max = 500f.dp).padding(20f.dp)
                    val imageModifier = Modifier.size(90f.dp).padding(bottom = 16f.dp)
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(top = 16f.dp)
                    // The Int overload treats 5 as a percentage of the shape's shorter side, not
                    // as dp.
                    val shape = RoundedCornerShape(5)
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (contextChanged || onClick === Composer.Empty) {
                        // This uses the same remember pattern as the button bars, with kind 5 for
                        // the upgrade action.
                        onClick = ContextActions(context, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    (@Composable {
                        Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {
                            // Passing a null content description means accessibility services
                            // treat the image as decorative.
                            Image(painterResource(2131233302), null, imageModifier)
                            Text("Please upgrade to the latest version", fontSize = 15.sp)
                            // Only the container colour comes from a packed ARGB constant. The
                            // label colour is fixed at white.
                            val colors = ButtonDefaults.buttonColors(containerColor = Color(4283602022L), contentColor = Color.White)
                            Button(onClick as () -> Unit, buttonModifier, shape = shape, colors = colors, content = UpgradeLabels.upgradeButton)
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The cast throws ClassCastException whenever the stored context is not itself an
            // Application, for example an Activity.
            4 -> context as Application
            // The context is returned as it is, with no cast or lookup.
            5 -> context
            6 -> {
                // Only o1 is read here and it must be a WidgetMedia. o may be anything, including
                // null.
                val widgetMedia = o1 as WidgetMedia
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Music stream volume as a percentage of its maximum
                val ring = audioManager.run {
                    // Integer division truncates. For example, a volume of 7 with a maximum of 15
                    // gives 700 / 15 = 46. A maximum of 0 would throw ArithmeticException.
                    getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                }
                // This returns a new WidgetMedia in which only audio.currentVolume changes. The passed
                // instance is left as it was and every other field is carried over.
                widgetMedia.copy(audio = widgetMedia.audio.copy(currentVolume = ring))
            }
            else -> {
                // Any kind other than 0 to 6, such as 7 or -1, lands here and builds a title row
                // whose click runs kind 10.
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (contextChanged || onClick === Composer.Empty) {
                        onClick = ContextActions(context, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row sits above the navigation bar, with 16 dp at its sides and 10 dp above and below.
                    (@Composable {
                        val insetsPadding = WindowInsets.navigationBars.asPaddingValues()
                        Row(fillWidth.padding(insetsPadding).padding(PaddingValues(16f.dp, 10f.dp, 16f.dp, 10f.dp)), Arrangement.Start, Alignment.CenterVertically) {
                            // The title text comes from a string resource, and the remembered
                            // handler is passed through as the row's click callback.
                            TitleRow(stringResource(2131820574), false, false, onClick as () -> Unit)
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
