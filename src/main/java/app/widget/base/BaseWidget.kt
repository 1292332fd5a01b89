/*
 * Serves as the base for player widget definitions. It passes its arguments up to
 * WidgetContentDefinition with a span count of 3, a true flag, and two fixed tags placed ahead of
 * any caller tags. It also passes a preview that draws playerContent. Its getters are final, so
 * subclasses cannot change these values.
 */
package app.widget.base

import androidx.compose.runtime.Composable
import app.editor2.PlayerWidgetHelper
import app.widget.common.WidgetFunctions
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget12.WidgetSize
import kotlin.reflect.KClass

abstract class BaseWidget(
    private val name: String,
    enumClass: KClass<out WidgetData>,
    defaultData: WidgetData,
    sizeMapper: (WidgetData) -> Any? = WidgetFunctions(20),
    sizeMode: WidgetSize = WidgetSize.S4x2,
    tags: List<String> = emptyList(),
    private val fullWidth: Boolean = false,
    labelProvider: (WidgetData) -> Number,
    private val playerKeyProvider: (WidgetData) -> String,
    playerContent: @Composable (WidgetData) -> Unit,
) : WidgetContentDefinition(
    name,
    enumClass,
    defaultData,
    sizeMapper,
    3,
    sizeMode,
    listOf("music widget", "player widget") + tags,
    labelProvider,
    true,
    previewRenderer = { _, data -> playerContent(data) },
) {

    // getSpanCount reads the parent's spanCount, the 3 passed to its constructor.

    final override fun getDefaultData(): WidgetData = defaultData

    final override fun getConfigId() = name

    final override fun getSizeMode() = sizeMode

    final override fun getSpanCount() = spanCount

    final override fun getLabelProvider() = labelProvider

    final override fun getSizeMapper() = sizeMapper

    // Before the parent draws the content, the player is chosen by the key from playerKeyProvider.
    @Composable
    final override fun renderContent(data: WidgetData) {
        PlayerWidgetHelper.setPlayerPackage(playerKeyProvider(data))
        val playerContext = PlayerWidgetHelper.playerContext()
        val binding = PlayerWidgetHelper.resolvePlayerState()
        // A null binding leaves the player context's earlier package and audio in place, and
        // drawing still goes ahead.
        binding?.let {
            playerContext.currentPkg = it.pkg
            playerContext.audio = it.audio
        }
        super.renderContent(data)
    }
}
