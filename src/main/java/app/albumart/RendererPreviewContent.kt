package app.albumart

import androidx.compose.runtime.Composer
import ipod.Ipod
import player.bean.CommonPlayerBean
import app.ui.compose2.IpodWidgetDefinition
import app.widget.WidgetPreviewCard
import app.widget7.WidgetContentDefinition
import preview.PreviewModel

class RendererPreviewContent(
    val model: PreviewModel,
    val source: WidgetContentDefinition,
    val index: Int,
    val state: p0.d1_2<*>,
    val kind: Int
) : (G.t_2, Composer, Int) -> Unit {
    /**
     * state.value must be a PreviewConfig for kind 0, a CommonPlayerBean for kind 1 and an Ipod
     * otherwise. Any other type throws ClassCastException.
     */
    override operator fun invoke(scope: G.t_2, composer: Composer, intValue: Int) {
        when(kind){
            0 -> {
                // This is false only when bit 4 is set and bit 0 is clear. Together with flags it
                // decides whether the card is drawn or the group is skipped.
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(flags, parametersChanged)) {
                    val render = source.renderContent
                    // renderContent must return a Number. Its value is passed to the card as a
                    // float.
                    val floatValue = (render(state.value as PreviewConfig) as Number).toFloat()
                    val value = state.value as PreviewConfig
                    WidgetPreviewCard(model, floatValue, 0.7F, value, index, false, composerImpl, 384, 0x30)
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(flags, parametersChanged)) {
                    val render = source.renderContent
                    val floatValue = (render(state.value as CommonPlayerBean) as Number).toFloat()
                    val value = state.value as CommonPlayerBean
                    WidgetPreviewCard(model, floatValue, 0.9F, value, index, false, composerImpl, 384, 0x30)
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val parametersChanged = ((intValue and 0x11) != 0x10)
                val flags = intValue and 1
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(flags, parametersChanged)) {
                    // Kind 2 does not call renderContent. It passes 0f and chooses the third
                    // argument by widget type, with different trailing flags (0, 0x31).
                    val floatValue = if (source is IpodWidgetDefinition) 0.6F else 0.92F
                    val value = state.value as Ipod
                    WidgetPreviewCard(model, 0f, floatValue, value, index, false, composerImpl, 0, 0x31)
                } else {
                    composerImpl.S()
                }
            }
        }
    }
}
