// the class that CopyButtonLambda (Java) calls
@file:JvmName("BalloonComposables")

package app.balloon

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.rememberBalloonWindow

/**
 * Wraps the caller's content in a balloon whose body is the colour menu, and passes the balloon
 * window to the content lambda so it can show the balloon. Dismissing from inside the menu closes
 * the stored window first and then calls onDismiss.
 */
@Composable
fun BalloonColorPicker(
    modifier: Modifier,
    initialColor: Long,
    onColorSelected: (Color) -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable (BalloonWindow) -> Unit
) {
    // Background and accent come from the theme in swapped roles: the balloon is filled with
    // onSecondaryContainer, and the menu border uses secondaryContainer.
    val backgroundColor = MaterialTheme.colorScheme.onSecondaryContainer
    val accentColor = MaterialTheme.colorScheme.secondaryContainer
    val balloonBuilder = rememberBalloonBuilder {
        setBackgroundColor(backgroundColor.toArgb())
    }
    // balloon-compose 1.6.4 (the served release) hands its window to the content and to onBalloonWindowInitialized
    val balloonWindow = rememberBalloonWindow(null)

    // The window is saved into balloonWindow when the library initialises it. Until then, the
    // inner onDismiss skips the dismiss call through the safe call but still runs the caller's
    // onDismiss.
    Balloon(
        modifier = modifier,
        builder = balloonBuilder,
        onBalloonWindowInitialized = { balloonWindow.value = it },
        balloonContent = {
            BalloonLayout(
                color = initialColor,
                contentColor = backgroundColor,
                borderColor = accentColor,
                onColorSelected = onColorSelected,
                onDismiss = {
                    balloonWindow.value?.dismiss()
                    onDismiss()
                }
            )
        }
    ) { window ->
        // Content receives the balloon window so it can show or dismiss the balloon itself.
        content(window)
    }
}

@Composable
@JvmName("BalloonLayout")
fun BalloonLayout(
    color: Long,
    contentColor: Color,
    borderColor: Color,
    onColorSelected: (Color) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val repository = rememberColorRepository(context)
    // recentColors starts as an empty list and updates as the repository's flow emits, so the
    // first frame shows no recent colours.
    val recentColors = repository.recentColors.collectAsState(initial = emptyList())
    val scope = rememberCoroutineScope()

    // RoundedCornerShape with an Int argument takes a percentage, so the corners are rounded by
    // 10% of the smaller side.
    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(10),
        color = contentColor
    ) {
        ColorMenuScaffold(scope, repository, color, onDismiss, borderColor, recentColors, onColorSelected)
    }
}
