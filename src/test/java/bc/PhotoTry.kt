package bc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import app.editor.cropRequest
import app.editor.ImageShapeJob
import app.flow.FlowUtils
import app.launcher.LauncherScreens
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.shows
import com.garrerex.host.showApp
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File
import kotlinx.coroutines.coroutineScope
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * A photo pick as a try runs it: the host answers Android's photo picker with [image] (null: the
 * user backed out), and bc's PhotoPickerViewModel takes it on: the app's crop screen opens over the
 * main screen (FlowUtils.launchCrop) at the list's ratio, the user clicks [cropClicks] there and then
 * Done, and the crop becomes the list's photo. The editor's pick config (app/editor photoLoaderContent)
 * stands here, with its crop request and store (ImageShapeJob).
 */
object PhotoTry {
    fun pick(
        context: Context,
        list: SimplePhotoList,
        image: File?,
        cropClicks: List<String> = emptyList(),
        onCropScreen: (ComponentActivity) -> Unit = {},
    ): SimplePhotoList {
        var result = list
        var done = false
        val activity = image?.let { showMain() }
        val viewModel = PhotoPickerViewModel()
        viewModel.startPick(
            PickerConfig(
                totalProvider = { list },
                pickImages = { listOfNotNull(image?.let { SimplePhotoItem(FileWithUri(it.path, Uri.fromFile(it).toString())) }) },
                filterImages = { it },
                transformItem = { item, total -> FlowUtils.launchCrop(LauncherScreens.mainNavController.value!!, cropRequest(context, "try", item, total)) },
                onDone = { done = true },
                uploadImage = { item, total, uri -> coroutineScope { ImageShapeJob(total, uri, context, "try", item)(this) } as? SimplePhotoList },
                onResult = { result = it },
                onException = { throw it },
            ),
        )
        if (activity != null) {
            val window = activity.window.decorView
            // the crop screen shows once it has read the image
            awaitTrue(idleMillis = 50) { shows(window, "Done") }
            // and sizes its frame on the frame after
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            onCropScreen(activity)
            cropClicks.forEach { check(click(window, it)) { "the crop screen shows no $it" } }
            check(click(window, "Done"))
            // the crop is written off the main thread and comes back to it
            awaitTrue(idleMillis = 50) { done && result !== list }
            closeContent()
        }
        return result
    }

    /** The main screen's root content behind its gates, for MAIN, as MainContentTest composes it. */
    private fun showMain(): ComponentActivity {
        val intent = Intent(Intent.ACTION_MAIN)
        val activity = showApp(intent)
        awaitTrue(idleMillis = 50) { LauncherScreens.mainNavController.value != null }
        return activity
    }
}
