/*
 * Renders a widget preview card as composable box content, with kind choosing one of three
 * branches. Each branch first asks the composer whether the body may be skipped. If not, it casts
 * state.value to the type that kind expects and passes it to WidgetPreviewCard with two floats,
 * model and index. Kinds 0 and 1 derive the first float from the source's label provider applied
 * to the current state value, while any other kind uses fixed floats.
 */
@file:OptIn(InternalComposeApi::class)

package app.albumart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import ipod.Ipod
import player.bean.CommonPlayerBean
import app.ui.compose2.IpodWidgetDefinition
import editor.WidgetPreviewCard
import app.widget7.WidgetContentDefinition
import preview.PreviewModel

class RendererPreviewContent(
    val model: PreviewModel,
    val source: WidgetContentDefinition,
    val index: Int,
    val state: State<*>,
    val kind: Int
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * state.value must be a PlayerV02 for kind 0, a CommonPlayerBean for kind 1 and an Ipod
     * otherwise. Any other type throws ClassCastException.
     */
    override operator fun invoke(scope: BoxScope, composer: Composer, intValue: Int) {
        when(kind){
            0 -> {
                // Bits 0x11 of intValue decide whether skipping is allowed. For example, 0x10
                // gives false, so with flags 0 the composer can reuse the last output, while 0x00,
                // 0x01 or 0x11 give true.
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // The provider is fetched and called again on each executed pass, so its
                    // result matches the state value read in that same pass.
                    val render = source.getLabelProvider()
                    // The label provider must return a Number. Its value is passed to the card as a
                    // float.
                    val floatValue = (render(state.value as PlayerV02) as Number).toFloat()
                    val value = state.value as PlayerV02
                    (@Composable { WidgetPreviewCard(model, floatValue, 0.7F, value, index, false) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    // Skipping keeps the card emitted by the previous pass, and neither the
                    // provider nor state.value is read.
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    val render = source.getLabelProvider()
                    // Same flow as kind 0, except that the state is read as a CommonPlayerBean and
                    // the card gets 0.9 instead of 0.7 as its third argument.
                    val floatValue = (render(state.value as CommonPlayerBean) as Number).toFloat()
                    val value = state.value as CommonPlayerBean
                    (@Composable { WidgetPreviewCard(model, floatValue, 0.9F, value, index, false) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Kind 2 does not call the label provider. It passes 0f and chooses the third
                    // argument by widget type, with different trailing flags (0, 0x31).
                    val floatValue = if (source is IpodWidgetDefinition) 0.6F else 0.92F
                    val value = state.value as Ipod
                    (@Composable { WidgetPreviewCard(model, 0f, floatValue, value, index, false) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
