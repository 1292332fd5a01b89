/*
 * Compose pieces for a widget configuration screen: two clickable icons with unbounded ripples, a
 * green round progress badge, and an entry point. The entry point collects app state and feature
 * flags, reads configure mode, navigation and an animated tab index, and hands them all to
 * TopBarContent.
 */
package app.widget4

import android.appwidget.AppWidgetManager
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R
import app.flags.FeatureFlags
import app.state.AppStateRepository
import app.widget.LocalWidgetIntent as LocalIntent
import app.ui.LocalNavController

val DefaultWidth = 500.dp

@Composable
fun IconActionButton(action: () -> Unit) {
    // Size is set before clickable and padding after it, so the whole 80x50dp box takes clicks
    // while the image is drawn in the inner 40x34dp.
    Image(
        painter = painterResource(R.drawable.ic_file),
        contentDescription = stringResource(R.string.preset_import),
        modifier = Modifier
            .height(50.dp)
            .width(80.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = action
            )
            .padding(vertical = 8.dp)
            .padding(horizontal = 20.dp)
    )
}

@Composable
fun TitledItem(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    // The modifiers follow the same order: the full 40dp square takes clicks, and the vertical
    // padding leaves the icon 24dp tall inside it.
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .padding(vertical = 8.dp)
    )
}

@Composable
fun LoadingIndicator() {
    // RoundedCornerShape(50) means 50 percent corners, so the card forms a pill or circle around
    // the spinner, and wrapContentSize lets the spinner decide its size.
    Card(
        modifier = Modifier.wrapContentSize().padding(3.dp),
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF1CBD40),
            contentColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun WidgetConfigScreen(uirecycler: PagerState, widgetTabs: WidgetTabs, topBarState: TopBarState) {
    val density = LocalDensity.current
    // This is configure mode only when a current intent exists and its action is the
    // widget-configure action; with no intent, null is compared with the action and gives false.
    val isConfigure = LocalIntent.current?.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
    val appState = AppStateRepository.state().collectAsState()
    val featureEnabled = FeatureFlags.enabled().collectAsState()
    // The content is visible when the subscription is active or when the feature flag is off; it
    // is hidden only for an unsubscribed user with the flag on.
    val visible = appState.value.subscription.active || !featureEnabled.value
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    // The value animates toward the selected tab index, so a jump from 0 to 3 passes through 1 and
    // 2.
    val animatedTab = animateIntAsState(targetValue = topBarState.selection.currentIndex, label = "")
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // animatedTab and appState are passed as State objects, so their values are read wherever
        // TopBarContent reads them.
        TopBarContent(
            density,
            scope,
            uirecycler,
            animatedTab,
            topBarState,
            isConfigure,
            widgetTabs,
            visible,
            navController,
            appState
        )
    }
}
