package app.pay

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.garrerex.R

/** What a locked widget shows over its dimmed content (PayWidgetContent): the VIP line, which a click opens. */
@Composable
fun PayPrompt(context: Context) {
    Text(
        text = context.getString(R.string.pay_widget_prompt),
        style = TextStyle(color = ColorProvider(Color.White), fontWeight = FontWeight.Bold)
    )
}
