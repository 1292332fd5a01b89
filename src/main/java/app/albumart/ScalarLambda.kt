/*
 * Acts as a zero-argument provider whose result depends on kind. Kinds 1, 2 and 5 yield a flag, a
 * Dp width or a widget span, and every other kind yields the source's default data.
 */
package app.albumart

import androidx.compose.ui.unit.Dp
import app.ui.compose2.IpodWidgetDefinition
import app.widget7.WidgetContentDefinition
import definitions.DefaultWidgetDefinition
import app.widget12.WidgetSize as WidgetSpan

class ScalarLambda(val source: WidgetContentDefinition, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                source.getDefaultData()
            }
            1 -> {
                // True for every definition except DefaultWidgetDefinition itself.
                source != DefaultWidgetDefinition
            }

            2 -> {
                // Dp(Float.NaN) is Compose's unspecified Dp, so only the default definition gets a
                // concrete 300 dp.
                val fontCard = if (source == DefaultWidgetDefinition) 300f else Float.NaN
                Dp(fontCard)
            }
            3 -> {
                source.getDefaultData()
            }

            4 -> {
                source.getDefaultData()
            }
            5 -> {
                if (source is IpodWidgetDefinition) WidgetSpan.S2x3 else WidgetSpan.S4x2
            }
            else -> {
                source.getDefaultData()
            }
        }
    }
}
