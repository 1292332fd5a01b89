package app.editor3

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen2.ColorSelectionPicker
import com.garrerex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// The Photo Clock editor's parts that ClockEditorBase and WidgetEditorContent call and no file
// declares, written from those callers.

/** The state of one field of the editor's [config] (key as StateProvider's: 0 photo, 1 title, 2 background, 4 scale, 5 frame, 6 subtitle). */
@Suppress("UNCHECKED_CAST")
fun ConfigFieldInit(config: MutableState<Any?>, key: Int): () -> MutableState<Any?> =
    { StateProvider(config, key).invoke() as MutableState<Any?> }

/** The data as the editor's fields make it: [config]'s, with the photo at its scale, the title, background, frame and subtitle. */
class DerivedConfig(
    val derived27: State<Any?>,
    val derived26: State<Any?>,
    val scale: State<Any?>,
    val photo: State<Any?>,
    val config: State<Any?>,
    val title: State<Any?>,
    val subtitle: State<Any?>,
    val background: State<Any?>,
    val derived28: State<Any?>,
    val frame: State<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = (config.value as PhotoClockData).copy(
        photo = (photo.value as PhotoSource).copy(scale = scale.value as Double),
        title = title.value as String,
        background = background.value as Int,
        frame = frame.value as Int,
        subtitle = subtitle.value as String,
    )
}

/**
 * The editor's first load (once, as it opens): while [loading], the widget's folder
 * (filesDir/widget/[widgetName]), where its photo is kept, is made ready.
 */
@Suppress("UNUSED_PARAMETER")
fun LoadConfigEffect(
    context: Context,
    widgetName: String,
    config: MutableState<Any?>,
    loading: MutableState<Boolean>,
    data: State<Any?>,
    photo: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    ClockEditorBase.setLoading(loading, true)
    withContext(Dispatchers.IO) { File(File(context.filesDir, "widget"), widgetName).mkdirs() }
    ClockEditorBase.setLoading(loading, false)
}

/**
 * The editor's options under the preview: the [title] and [subtitle] over the time, and the
 * [background] colour from the colour picker. (The photo, [photo], is the one stored: its pick
 * is app/editor3 PhotoPickCallback's, not built.)
 */
@Suppress("UNUSED_PARAMETER")
class EditorBody(
    val title: MutableState<Any?>,
    val background: MutableState<Any?>,
    val editor: EditorController,
    val subtitle: MutableState<Any?>,
    val scope: CoroutineScope,
    val derived27: MutableState<Any?>,
    val context: Context,
    val path: String,
    val data: State<Any?>,
    val photo: MutableState<Any?>,
    val loading: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { Options() } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Options() {
        val field = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
        OutlinedTextField(title.value as String, { title.value = it }, field, label = { Text(stringResource(R.string.photo_clock_title)) }, singleLine = true)
        OutlinedTextField(subtitle.value as String, { subtitle.value = it }, field, label = { Text(stringResource(R.string.photo_clock_subtitle)) }, singleLine = true)
        ColorSelectionPicker(Modifier.fillMaxWidth().height(240.dp), Color(background.value as Int)) { color ->
            background.value = color.toArgb()
        }
    }
}
