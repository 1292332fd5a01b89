package homepreviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview art that app/deviceinfo ContentLambda frames (nothing says what it showed): a plain placeholder, one rounded
 * shape in the theme's colours filling the frame.
 */
object HomePreviews {
    @JvmField
    val compact: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(16.dp)))
    }
    @JvmField
    val expanded: @Composable () -> Unit = compact
}
