package app.imagecrop

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/**
 * The theme photo pick's button, as app.widget.dispatch DispatchingLambda's kind 15 (out of the
 * build) draws it: a full-width button at least 50 dp high, corners 20 %, that opens Android's
 * picker for an image; its label is [pickButton]. What its click does with [animating] is not
 * known (a renamed lambda), so the click only opens the picker.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PickButton(getContent: ManagedActivityResultLauncher<String, Uri?>, animating: MutableState<Boolean>) {
    Button(
        onClick = { getContent.launch("image/*") },
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 50.dp),
        shape = RoundedCornerShape(20),
        content = pickButton,
    )
}

/** The pick button's label. */
val pickButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.photo_pick)) }
