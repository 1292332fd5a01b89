/*
 * Defines the music player widget as a BaseWidget. Its label and key providers take Any and are
 * cast to Number and String on each call, so a provider that returns another type throws
 * ClassCastException when it is called.
 */
package app.widget.rate

import androidx.compose.runtime.Composable
import app.widget.base.BaseWidget
import app.widget.common.WidgetFunctions
import app.widget.core.PlayerWidgetData
import app.widget7.WidgetData
import app.widget12.WidgetSize
import kotlin.reflect.KClass

class PlayerWidget(
    name: String,
    enumClass: KClass<out WidgetData>,
    defaultData: WidgetData,
    sizeMapper: (WidgetData) -> Any?,
    sizeMode: WidgetSize,
    tags: List<String>,
    fullWidth: Boolean,
    labelProvider: (WidgetData) -> Any,
    playerKeyProvider: (WidgetData) -> Any,
    playerContent: @Composable (WidgetData) -> Unit,
) : BaseWidget(
    name = name,
    enumClass = enumClass,
    defaultData = defaultData,
    sizeMapper = sizeMapper,
    sizeMode = sizeMode,
    tags = tags,
    fullWidth = fullWidth,
    labelProvider = { labelProvider(it) as Number },
    playerKeyProvider = { playerKeyProvider(it) as String },
    playerContent = playerContent,
)
{
    companion object {
        /**
         * The shared instance uses the 4x2 size, no extra tags and no full width. Its size mapper,
         * label provider and key provider are WidgetFunctions 20, 21 and 22. It draws
         * WidgetBackground, which casts the data to PlayerWidgetData.
         */
        val INSTANCE = PlayerWidget(
            "e21fe07a",
            PlayerWidgetData::class,
            PlayerWidgetData.DEFAULT,
            WidgetFunctions(20),
            WidgetSize.S4x2,
            emptyList(),
            false,
            WidgetFunctions(21),
            WidgetFunctions(22),
            { WidgetBackground(it as PlayerWidgetData) },
        )
    }
}
