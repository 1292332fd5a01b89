package clockwidget

import app.analog.ui.AnalogContent
import app.sizing.SizeLambda
import app.widget7.ConfigWidgetDefinition

/**
 * The STN analog clock widget kind, which the app registers with the renderer registry: its data is
 * an [AnalogStn] (dial, hands and palette), drawn by [AnalogContent].
 */
object StnAnalogWidget {
    /** The kind's renderer id (a guess: the recovered code names none for the STN analog clock). */
    const val ID = "5c1e7a24"

    /**
     * The data that the editor starts from (app/ui6): dial 6 and hands 1 of their lists; the palette,
     * a dark dial on light, is a guess, since the editor's AnalogStyle.styles is declared nowhere.
     */
    @JvmField
    val DEFAULT = AnalogStn(Ana.lazySerializer.value[6], AnalogHand.lazySerializer.value[1], Palette(0xFF263238.toInt(), 0xFFECEFF1.toInt()))

    @JvmField
    val definition = ConfigWidgetDefinition(
        ID,
        AnalogStn::class,
        DEFAULT,
        labelProvider = SizeLambda(9),
        previewRenderer = { _, data -> AnalogContent(data as AnalogStn) },
    )
}
