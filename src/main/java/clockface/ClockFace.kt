package clockface

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Column
import app.widget5.WidgetContent
import app.widget5.WidgetTheme
import com.garrerex.R
import java.util.Locale

/**
 * The Theme clock's text in its frame of [size]: the time over the date (in [locale]'s order), in
 * the theme's colour, sized to the frame's height (28 sp and 10 sp for a 100 dp high frame).
 */
@Composable
fun ClockFace(context: Context, theme: WidgetTheme, size: DpSize, locale: Locale) {
    val scale = size.height.value / 100f
    Column {
        WidgetContent.ClockText(context, theme, 28.sp, R.layout.clock_text, scale)
        WidgetContent.ClockText(context, theme, 10.sp, R.layout.clock_text, scale, DateFormat.getBestDateTimePattern(locale, "EEEMMMd"))
    }
}
