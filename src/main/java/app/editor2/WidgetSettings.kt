package app.editor2

import androidx.compose.ui.graphics.Color

/** The player widgets' frame colours (a guess: no file holds the list); the M303 frame starts on the third, silver. */
object WidgetSettings {
    val colors = listOf(Color.Black, Color.White, Color(0xFFC0C0C0), Color(0xFFB71C1C), Color(0xFF0D47A1), Color(0xFF1B5E20))
}
