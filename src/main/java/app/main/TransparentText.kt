package app.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material 3 Text in [Color.Transparent], for Java callers: Text's own JVM name is mangled (its
 * colour is a value class), so Java cannot call it.
 */
@Composable
fun TransparentText(text: String) {
    Text(text, color = Color.Transparent)
}
