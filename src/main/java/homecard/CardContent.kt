package homecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import themedcard.ThemedCardData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A feed card of the home list (declared nowhere; written from the calendar page's card slots, which hand
 * it a style, the card and the list's grid state): today's month and day on the card's colour, the
 * theme's primary colour for a themed card, light grey (-1513244, as its feed item says) for a plain one.
 * The styles draw alike (a guess); the grid state is not read.
 */
@Composable
fun CardContent(style: Any, card: Any, gridState: LazyStaggeredGridState) {
    val themed = card as? ThemedCardData
    val background = Color(themed?.theme?.colors?.primary ?: -1513244)
    val text = if (themed != null) Color.White else Color(0xFF303030)
    val today = Calendar.getInstance()
    Box(Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)).background(background).padding(12.dp)) {
        Column {
            Text(SimpleDateFormat("LLLL", Locale.getDefault()).format(today.time), color = text, fontSize = 14.sp)
            Text(today.get(Calendar.DAY_OF_MONTH).toString(), color = text, fontSize = 32.sp)
        }
    }
}
