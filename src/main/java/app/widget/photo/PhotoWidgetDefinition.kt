/*
 * Describes the photo frame widget type to the generic WidgetContentDefinition. It adapts a typed
 * renderer and preview layout into the base class's untyped wrapper and previewRenderer by casting
 * the context, widget and data. The companion's defaultDefinition wires cleanPhotoFrameRenderer as
 * the renderer and PhotoFrameWidgets.placeholderContent as the preview. The photo composables use
 * it to read aspect ratios.
 */
package app.widget.photo

import android.content.Context
import androidx.compose.runtime.Composable
import app.launcher.widget.LauncherWidget
import app.sizing.SizeLambda
import app.thumbnail.PhotoFrame
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import photo.model.PhotoShape
import photo.model.SimplePhotoList
import kotlin.reflect.KClass

/**
 * Because wrapper and previewRenderer cast their arguments, the base class must hand them a
 * Context, a LauncherWidget and a SimplePhotoList, or the cast throws ClassCastException.
 */
class PhotoWidgetDefinition(
    id: String,
    configType: KClass<SimplePhotoList>,
    sizeMapping: WidgetData,
    defaultData: (WidgetData) -> Any?,
    columns: Int,
    titleFactory: WidgetSize,
    subtitleFactory: List<Any?>,
    maxRows: (WidgetData) -> Number,
    categoryToID: Boolean,
    renderer: suspend (Context, LauncherWidget, SimplePhotoList) -> Unit,
    previewLayout: @Composable (PhotoWidgetDefinition, SimplePhotoList) -> Unit,
) : WidgetContentDefinition(
    id,
    configType,
    sizeMapping,
    defaultData,
    columns,
    titleFactory,
    subtitleFactory,
    maxRows,
    categoryToID,
    wrapper = { context, widget, data -> renderer(context as Context, widget as LauncherWidget, data as SimplePhotoList) },
    previewRenderer = { definition, data -> previewLayout(definition as PhotoWidgetDefinition, data as SimplePhotoList) },
) {
    /** The width-to-height ratio that [config] is drawn at: its frame's, else the list's. */
    fun aspectRatio(config: SimplePhotoList): Number = labelProvider(config)

    companion object {
        // Its maxRows lambda returns a width-to-height ratio. A frame of 1200 by 800 gives 1.5,
        // and without a frameSize a list with ratioX 1 and ratioY 2 gives 0.5. The default data
        // uses ratioX 1, the first PhotoShape and PhotoFrame.UNSET.
        val defaultDefinition = PhotoWidgetDefinition(
            id = "ca2ebf69",
            configType = SimplePhotoList::class,
            sizeMapping = SimplePhotoList(ratioX = 1f, maskShape = PhotoShape.all().first(), frame = PhotoFrame.UNSET),
            defaultData = SizeLambda(11),
            columns = 0,
            titleFactory = WidgetSize.S2x2,
            subtitleFactory = emptyList(),
            maxRows = { val it = it as SimplePhotoList; val size = it.frame.frameSize; if (size != null) size.width.toFloat() / size.height else it.ratioX / it.ratioY },
            categoryToID = true,
            renderer = ::cleanPhotoFrameRenderer,
            previewLayout = PhotoFrameWidgets.placeholderContent,
        )
    }
}
