package crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.background
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavHostController
import app.core3.ResultRegistry
import app.crop.BitmapCropper
import app.crop.CropError
import app.crop.CropImageRequest
import app.crop.CropOffset
import app.crop.CropShape
import app.crop.CropState
import app.crop.CropTransform
import app.crop.DrawableResource
import app.crop.PickCancelled
import app.crop2.CropAssets
import app.crop2.CropControls
import cropbounds.CropBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The crop screen as a destination (CommonNavRoute.CropImage): the image of the pick that waits
 * under [key] in ResultRegistry, framed at its request's ratio, to drag, zoom and turn; Done writes
 * the crop (BitmapCropper) and hands it to the pick, Cancel and back hand it PickCancelled, reset
 * fits the image to the frame again. A key that no pick waits under leaves at once.
 */
@Composable
fun CropDestination(key: String, navController: NavHostController) {
    val entry = remember(key) { synchronized(ResultRegistry.lock) { ResultRegistry.pending.get(key) } }
    val finished = remember { mutableStateOf(false) }
    val finish = remember(key, navController) { CropFinishAction(finished, key, navController) }
    if (entry == null) {
        LaunchedEffect(key) { InvokeCoroutine(navController, null).invoke(this, null) }
        return
    }
    val request = entry.request
    val context = LocalContext.current
    val state = rememberSaveable(saver = CropState.DEFAULT_SAVER) { CropState(0f) }
    val scope = rememberCoroutineScope()
    val assets by produceState<Result<CropAssets>?>(null, request) {
        value = withContext(Dispatchers.IO) { runCatching { loadAssets(context, request) } }
    }
    BackHandler { finish(PickCancelled) }
    val loaded = assets
    if (loaded == null) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // an image that cannot be read ends the pick with its error
    val cropAssets = loaded.getOrElse { error ->
        LaunchedEffect(error) { finish(CropError(error)) }
        return
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        CropControls(
            state = state,
            assets = cropAssets,
            request = request,
            onCancel = { finish(PickCancelled) },
            onReset = {
                state.hasChanged = false
                state.setRotation(CropBounds.constrain(state.cropSize.value, state.getCropSize(), CropTransform(0f, 0f, CropOffset.ZERO)))
            },
            onDone = {
                val transform = state.getRotation()
                val frame = state.getCropSize()
                scope.launch {
                    finish(BitmapCropper.cropImage(context, request, cropAssets.source, cropAssets.mask, transform, frame))
                }
            },
        )
    }
}

/** The request's image, and its mask drawable where the crop ends in a mask. */
private fun loadAssets(context: Context, request: CropImageRequest): CropAssets {
    val source: Bitmap = context.contentResolver.openInputStream(request.inputUri)!!.use(BitmapFactory::decodeStream)
        ?: error("Unable to decode ${request.inputUri}")
    val mask = (request.mask as? DrawableResource)?.takeIf { request.outputMode == CropShape.Mask }
        ?.let { context.getDrawable(it.resId)?.toBitmap() }
    return CropAssets(source, mask)
}
