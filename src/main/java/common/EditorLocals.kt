package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import photo.model.SimplePhotoItem

/** The photo editor's work folder: the edited widget's key, whose folder under filesDir/widget holds its photos. */
val LocalWorkPath = compositionLocalOf<String?> { null }

/** A dialog that holds the editor while its photos are copied, cropped or shaped: a spinner. */
@Composable
fun LoadingDialog() {
    Dialog(onDismissRequest = {}) {
        Box(Modifier.size(80.dp).background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** Keeps the photo chosen for removal across configuration changes, as its parcel. */
fun photoStateSaver(): Saver<MutableState<SimplePhotoItem?>, Any> =
    Saver(save = { it.value }, restore = { mutableStateOf(it as SimplePhotoItem) })
