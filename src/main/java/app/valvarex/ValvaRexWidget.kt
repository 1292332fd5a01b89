package app.valvarex

import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import app.config2.TwoToneBase
import app.widget7.WidgetContentDefinition
import com.garrerex.R
import valvarex.bean.ValvaRexData

/**
 * The flip-clock widget kind, which the app registers with the renderer registry: its data is a
 * [ValvaRexData], drawn in Glance as two cards (hours, minutes) in the palette's first colour with
 * the digits in its second, a hinge across each, an edge when [ValvaRexData.border], the date below
 * when [ValvaRexData.date], the time of [ValvaRexData.city]'s zone when one is chosen. The cards'
 * digits are TextClocks, so they keep time between updates. (The kind's four dial types, whose art
 * the recovered code does not hold, draw alike.)
 */
object ValvaRexWidget {
    const val ID = "94d8a3bd"

    /** As app.theme's StyleDefaults makes it: type 0, the "cf46631c" scheme at hue 20, with the border and the date. */
    @JvmField
    val DEFAULT = ValvaRexData(0, TwoTonePalette.fromScheme(TwoTonePaletteScheme("cf46631c"), 20.0, 2))

    /** Of a class of its own, as the registry pairs editors with renderer classes. */
    @JvmField
    val definition: WidgetContentDefinition = object : WidgetContentDefinition(
        ID,
        ValvaRexData::class,
        DEFAULT,
        // width to height of the two cards with the date below (a guess)
        labelProvider = { 2 },
        previewRenderer = { _, data -> widget(data as ValvaRexData) },
    ) {}

    /** The kind's editor: the two-tone editor whose page is [FlipClockEditorContent]; named after its kind, as the Digital Clock's is (a guess). */
    @JvmField
    val editor: TwoToneBase = object : TwoToneBase("ValvaRexEditor", { it }, { FlipClockEditorContent(it) }) {}

    @Composable
    fun widget(data: ValvaRexData) {
        val size = LocalSize.current
        val card = Color(data.palette.colors.getOrElse(0) { 0xFF000000.toInt() }).copy(alpha = data.palette.alpha.toFloat())
        val digits = data.palette.colors.getOrElse(1) { 0xFFFFFFFF.toInt() }
        val gap = minOf(size.width, size.height) * 0.06f
        val cardWidth = (size.width - gap * 3) / 2
        val cardHeight = minOf((size.height - gap * 2) * if (data.date) 0.75f else 1f, cardWidth * 0.9f)
        val zone = data.city.zoneId?.takeIf { it.isNotBlank() }
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(gap),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                flipCard(if (data.format12) "h" else "HH", cardWidth, cardHeight, card, digits, data.border, zone)
                Spacer(GlanceModifier.width(gap))
                flipCard("mm", cardWidth, cardHeight, card, digits, data.border, zone)
            }
            if (data.date) {
                val locale = LocalContext.current.resources.configuration.locales[0]
                Spacer(GlanceModifier.height(gap / 2))
                clock(DateFormat.getBestDateTimePattern(locale, if (data.format12) "aEEEMMMd" else "EEEMMMd"), cardHeight.value * 0.16f, digits, zone)
            }
        }
    }

    /** One card of [width] × [height] showing the time in [format]: its edge, its face, the hinge across its middle. */
    @Composable
    private fun flipCard(format: String, width: Dp, height: Dp, card: Color, digits: Int, border: Boolean, zone: String?) {
        val radius = height * 0.12f
        Box(
            modifier = GlanceModifier.size(width, height).cornerRadius(radius)
                .background(if (border) Color(digits).copy(alpha = 0.35f) else card)
                .padding(if (border) 1.dp else 0.dp),
        ) {
            Box(
                modifier = GlanceModifier.fillMaxSize().cornerRadius(radius).background(card),
                contentAlignment = Alignment.Center,
            ) {
                clock(format, height.value * 0.6f, digits, zone)
            }
            Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Spacer(GlanceModifier.fillMaxWidth().height(1.dp).background(Color.Black.copy(alpha = 0.4f)))
            }
        }
    }

    /** A TextClock in [format] at [textSize] dp in [color], in [zone] when given (else the device's). */
    @Composable
    private fun clock(format: String, textSize: Float, color: Int, zone: String?) {
        val context = LocalContext.current
        val views = RemoteViews(context.packageName, R.layout.clock_text).apply {
            setCharSequence(R.id.clock_time, "setFormat12Hour", format)
            setCharSequence(R.id.clock_time, "setFormat24Hour", format)
            setTextColor(R.id.clock_time, color)
            setTextViewTextSize(R.id.clock_time, TypedValue.COMPLEX_UNIT_DIP, textSize)
            if (zone != null) setString(R.id.clock_time, "setTimeZone", zone)
        }
        AndroidRemoteViews(views)
    }
}
