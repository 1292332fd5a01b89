package app.editor3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import clock.material3.bean.Palette

class PhotoPickCallback(
    val scope: CoroutineScope,
    val context: Context,
    val path: String,
    val loadingState: MutableState<Any?>,
    val settingsState: MutableState<Any?>,
    val photoState: MutableState<Any?>) : (Any) -> Unit {
    constructor(scope: CoroutineScope, cameraPhotoState: MutableState<Any?>, context: Context, path: String, loadingState: MutableState<Any?>, settingsState: MutableState<Any?>) : this(scope, context, path, cameraPhotoState, loadingState, settingsState){
        // This runs after the property initializers, so kind stays 0 and is not reset to 1.
        kind = 0
    }
    override fun invoke(p1: Any) {
        if(kind == 0) {
            // The argument is the palette picked (ContentComposable's PaletteSelector). It is stored
            // before the task launches, so the task can read it.
            loadingState.value = p1 as Palette
            scope.launch(block = PhotoSelectionTask(context, path, settingsState, loadingState, photoState))
        } else {
            scope.launch(block = PhotoImportTask(context, path, loadingState, settingsState, photoState))
        }
    }

    // 0: a photo source was picked, 1: a Uri was picked
    private var kind = 1
}
