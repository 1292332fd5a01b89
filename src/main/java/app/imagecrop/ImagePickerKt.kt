/*
 * Shows the animated pick button and wires the system content picker to the crop pipeline. A
 * picked URI starts ImagePickPipeline in the view model's scope, so the work outlives
 * recomposition and configuration changes. Its result lands in the view model's pending URI. The
 * screen collects that value and hands it to onPick through ConsumePendingUri.
 */
@file:JvmName("ImagePickerKt")
package app.imagecrop

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.Modifier
import app.ui.helpers.animatedContainer
import app.widget.WidgetCutout
import kotlinx.coroutines.launch

@Composable
fun ImagePickerScreen(
    modifier: Modifier = Modifier,
    onPick: (Uri) -> Unit
) {
    val context = LocalContext.current
    // Each of these locals must be provided above this composable, and a null value throws here.
    val prefs = WidgetCutout.pendingResult.current!!
    val config = WidgetCutout.widgetContent.current!!
    val cacheName = WidgetCutout.cacheName.current!!

    val viewModel: PhotoViewModel = viewModel()
    // rememberUpdatedState lets the running effect call the newest onPick without restarting.
    val currentOnPick = rememberUpdatedState(onPick)
    val pendingUri = viewModel.pendingUriFlow.collectAsState()
    // The effect restarts whenever the pending URI changes, so each new value is consumed once.
    LaunchedEffect(pendingUri.value) {
        ConsumePendingUri(
            viewModel = viewModel,
            pendingUri = pendingUri,
            onPick = currentOnPick
        ).invoke()
    }

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) return@rememberLauncherForActivityResult
            val sourceUri = uri
            val widgetContent = config
            val pendingResult = prefs
            viewModel.viewModelScope.launch {
                ImagePickPipeline(
                    prefs = pendingResult,
                    viewModel = viewModel,
                    context = context,
                    cacheName = widgetContent.configId,
                    sourceUri = sourceUri,
                    cropName = cacheName
                ).invoke()
            }
        }

    val visible = remember {
        mutableStateOf(true)
    }
    animatedContainer(
        visible = visible.value,
        0,
        0f,
        0f,
        0f,
        targetZ = {
            PickButton(
                getContent = launcher,
                animating = visible
            )
        }
    )
}
