package app.presets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.widget.LocalWidgetData
import app.widget.LocalWidgetId
import app.widget.LocalWidgetIntent
import app.widget.LocalWidgetRenderer
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import app.widget7.WidgetData
import app.widget7.WidgetContentDefinition
import app.widget12.WidgetSize
import java.lang.ref.WeakReference

/**
 * 所有桌面小组件编辑器的基础抽象类
 */
abstract class BaseWidgetEditor<T>(
    val widgetType: String,
    mapper: (T) -> Any?,
    val content: (@Composable BaseWidgetEditor<T>.() -> Unit)?
) {

    var titleContent: (@Composable BaseWidgetEditor<T>.() -> Unit)? = null
    var bottomBarContent: (@Composable BaseWidgetEditor<T>.() -> Unit)? = null


    var onSave: (() -> Unit)? = null

    /**
     * 可变的弱引用，初始为空。
     */
    var contextRef: WeakReference<Any?> = WeakReference(null)

    var previewCache: () -> Unit = {}

    var layoutCache: () -> Unit = {}

    /** The editor page's slot over the preview (set by DetailHolder.setLeadingSlot). */
    var leading: @Composable () -> Unit = {}

    /** The editor page's slot of options under the preview (set by DetailHolder.setTrailingSlot). */
    var trailing: @Composable () -> Unit = {}

    /** What the page's flip handler does (set by DetailHolder.setFlipHandler). */
    var flip: () -> Unit = {}

    /** Whether the editor page's options scroll (read by app/widget ToolbarContent); they do unless an editor says otherwise. */
    @JvmField
    var scrollEnabled: () -> Boolean = { true }

    /**
     * How the editor's preview card is drawn (app/theme2 RendererPreviewLambda reads sizeFor; declared nowhere): the
     * preview's second figure for the data shown, 1.0 here, the value that lambda's fixed-size branch passes.
     */
    fun previewConfig(): PreviewConfig = PreviewConfig { 1.0f }

    /** The size of the widget being edited: its renderer's. */
    @Composable
    fun widgetSize(): WidgetSize = renderer().sizeMode

    /**
     * 编辑器模式通过 [android.content.Intent] 操作检测：
     * - "widget.edit"
     * - "widget.config"
     */
    @Composable
    fun isEditMode(): Boolean =
        LocalWidgetIntent.current?.action == "widget.edit" ||
            LocalWidgetIntent.current?.action == "widget.config"

    /** Whether the editor is drawn as a preview ([LauncherType.PREVIEW]) rather than to edit. */
    @Composable
    fun isPreview(): Boolean = LocalLauncherType.current == LauncherType.PREVIEW

    /**
     * The renderer of the widget being edited; the cast fails when none is provided.
     */
    @Composable
    fun renderer(): WidgetContentDefinition = LocalWidgetRenderer.current as WidgetContentDefinition

    /**
     * The editor's page as the editor screen shows it (declared nowhere; DetailTemplate overrides
     * it with its own page): the content, as [render] draws it.
     */
    @Composable
    open fun Content() = render()

    /**
     * 渲染编辑器内容；未提供内容时不渲染任何东西。
     */
    @Composable
    fun render() {
        val content = content
        if (content != null) {
            // 读取组合局部值，结果未使用
            LocalWidgetData.current
            LocalWidgetId.current
            val dataState = remember { mutableStateOf<WidgetData?>(null) }
            Box {
                // A change of dataState.value discards and recomposes the content under a new key.
                key(dataState.value) {
                    content(this@BaseWidgetEditor)
                }
            }
        }
    }
}
