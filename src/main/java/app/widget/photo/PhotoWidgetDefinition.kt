package app.widget.photo

import android.content.Context
import androidx.compose.runtime.Composable
import app.balloon.LambdaDispatcher
import app.launcher.widget.LauncherWidget
import app.thumbnail.PhotoFrame
import app.util.FileUtils
import app.widget12.TitleFactory
import app.widget3.WidgetCategory
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import photo.model.SimplePhotoList
import kotlin.reflect.KClass

/**
 * Forwards every argument unchanged to WidgetContentDefinition, with the config type fixed to
 * SimplePhotoList.
 */
class PhotoWidgetDefinition(
    id: String,
    configType: KClass<SimplePhotoList>,
    sizeMapping: WidgetData,
    defaultData: (SimplePhotoList) -> Any?,
    columns: Int,
    titleFactory: TitleFactory?,
    subtitleFactory: List<CharSequence>?,
    maxRows: (SimplePhotoList) -> Any?,
    categoryToID: WidgetCategory?,
    renderer: suspend (Context, LauncherWidget, SimplePhotoList) -> Unit,
    previewLayout: @Composable (PhotoWidgetDefinition, SimplePhotoList) -> Unit,
    rowId: Int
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
    renderer,
    previewLayout,
    rowId
) {
    companion object {
        /**
         * Renders through cleanPhotoFrameRenderer and previews with
         * PhotoFrameWidgets.placeholderContent. PhotoFrame takes its aspect ratio from this
         * instance, whichever definition it is given.
         */
        val defaultDefinition = PhotoWidgetDefinition(
            id = "ca2ebf69",
            configType = SimplePhotoList::class,
            sizeMapping = SimplePhotoList(1f, FileUtils.defaultStyle(), PhotoFrame.UNSET),
            defaultData = LambdaDispatcher(18),
            columns = 0,
            titleFactory = null,
            subtitleFactory = null,
            maxRows = LambdaDispatcher(19),
            categoryToID = null,
            renderer = ::cleanPhotoFrameRenderer,
            previewLayout = PhotoFrameWidgets.placeholderContent,
            rowId = 7648
        )
    }
}
