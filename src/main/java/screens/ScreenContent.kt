package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's plain content: its [label] inside the scaffold's [padding] (app/worldclock WorldClockSlot's; declared nowhere). */
@Composable
fun ScreenContent(padding: PaddingValues, label: String) {
    Text(label, Modifier.padding(padding))
}
