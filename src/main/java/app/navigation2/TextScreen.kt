/*
 * Shows a block of text under a back button. TextScreen runs TextPage with the caller's composer
 * and a changed value of 0, and its own changed argument is not used. The back button's
 * popBackStack result is ignored, so an empty back stack leaves the screen as it is.
 */
package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * The text destination (ScreenComposable, screen 1): a back button that pops [navController]'s
 * back stack, over [text] in a scrolling column.
 */
fun TextScreen(text: String, navController: NavHostController, composer: Composer, changed: Int) {
    (@Composable { TextPage(text) { navController.popBackStack() } } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * A plain composable that keeps the navigation controller out of the layout, which only sees a
 * callback.
 */
@Composable
private fun TextPage(text: String, onBack: () -> Unit) {
    // The column fills the screen, so the text gets all the height left under the button.
    Column(Modifier.fillMaxSize()) {
        // The button sits outside the scrolling part, so it stays in place while long text
        // scrolls.
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        // Only the Text scrolls. The padding comes after verticalScroll, so it lies inside the
        // scrolled content and moves with the text.
        Text(text, Modifier.verticalScroll(rememberScrollState()).padding(16.dp))
    }
}
