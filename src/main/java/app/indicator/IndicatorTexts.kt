package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The parts that Indicator's text contents (info bar, time, date) call: the info bar's
 * configuration and styles, and the texts they draw.
 */
object PlayerData {
    /** The indicator's configuration; none until the app sets one. */
    val current = MutableStateFlow<IndicatorConfig?>(null)
}

/** An indicator configuration: [info] its info bar's, when it has one. */
class IndicatorConfig(val info: InfoConfig?)

/** The info bar's configuration: the key of its text style. */
class InfoConfig(val styleKey: String)

/** A text style of the info bar: the text and its colour. */
class InfoStyle(val text: String, val textColor: Color)

object StyleFactory {
    fun createDefaultInfoStyle() = InfoStyle("", Color.White)
}

object ConfigSources {
    /** Gives the style used where a key has none stored. */
    fun interface FallbackStyleProvider {
        fun provide(): InfoStyle
    }
}

/** The info styles by key; none is stored, so a key gets the fallback's (second: whether stored). */
class SDCard private constructor(private val fallback: ConfigSources.FallbackStyleProvider) {
    fun retrieve(key: String): Pair<InfoStyle, Boolean> = fallback.provide() to false

    companion object {
        fun getInstance(fallback: ConfigSources.FallbackStyleProvider) = SDCard(fallback)
    }
}

@Composable
fun show(text: String, color: Color) {
    Text(text, style = TextStyle(color = ColorProvider(color)))
}

@Composable
fun renderTransientAlert(text: String) {
    Text(text)
}

@Composable
fun PlayerText(text: String, size: DpSize) {
    Text(text)
}

/** The local day's start in epoch seconds. */
fun startOfDaySeconds(): Long = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

/** [seconds] as a date: in [pattern], or the locale's date format where it is empty. */
fun prettyPrint(seconds: Long, pattern: String): String {
    val format = if (pattern.isEmpty()) DateFormat.getDateInstance() else SimpleDateFormat(pattern)
    return format.format(Date(seconds * 1000))
}
