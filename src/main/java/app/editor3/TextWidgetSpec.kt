package app.editor3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontFamily
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.dp
import app.widget7.ConfigWidgetDefinition
import app.widget7.WidgetData
import kotlinx.serialization.Serializable
import labels.LabelSettings
import text.TextSettings

/** A text widget's data: how its time is set ([text]), its [label], and its [background] (ARGB). */
@Serializable
data class TextWidgetData(
    val text: TextSettings = TextSettings(),
    val label: LabelSettings = LabelSettings(),
    val background: Int = 0xFF263238.toInt(),
) : WidgetData

/**
 * The text widget kind, which the app registers with the renderer registry: the time in the size
 * and colour its data stores, its label under it in the stored font and style, both aligned as
 * stored, on its background; the editor (app/editor3 WidgetEditorContent) stores those choices.
 */
object TextWidgetSpec {
    /** The kind's renderer id (a guess: the recovered code names none for the text widget). */
    const val ID = "4e8b1d06"

    @JvmField
    val definition = ConfigWidgetDefinition(
        ID,
        TextWidgetData::class,
        TextWidgetData(),
        labelProvider = { 2 },
        previewRenderer = { _, data -> TextWidget(data as TextWidgetData) },
    )

    @Composable
    private fun TextWidget(data: TextWidgetData) {
        val alignment = when (data.text.alignment) {
            "START" -> Alignment.Horizontal.Start
            "END" -> Alignment.Horizontal.End
            else -> Alignment.Horizontal.CenterHorizontally
        }
        Column(
            GlanceModifier.fillMaxSize().background(ColorProvider(Color(data.background))).padding(8.dp),
            verticalAlignment = Alignment.Vertical.CenterVertically,
            horizontalAlignment = alignment,
        ) {
            ClockTexts.time(data.text.fontSize.toFloat(), data.label.color)
            if (data.label.text.isNotEmpty()) {
                val style = TextStyle(
                    color = ColorProvider(Color(data.label.color)),
                    fontSize = (data.text.fontSize / 3).sp,
                    fontWeight = if (data.label.style == 1) FontWeight.Bold else FontWeight.Normal,
                    fontStyle = if (data.label.style == 2) FontStyle.Italic else FontStyle.Normal,
                    fontFamily = FontFamily(data.text.font),
                )
                Text(data.label.text, style = style)
            }
        }
    }
}
