package app.playback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.M303Config
import app.theme.M303ScreenPalette
import app.theme.m303ScreenPalettes

@Composable
fun PlayerPage(padding: PaddingValues) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Scoped to the activity rather than this composable, so grid state and selection outlive this
    // page.
    val viewModel: AppUsageViewModel = viewModel(viewModelStoreOwner = activity)

    val headerConfig = LocalHeaderConfig.current
    val headerVisible = LocalHeaderVisible.current

    // Reuses the grid state held by the view model, creating it once.
    val gridState = viewModel.gridState ?: rememberLazyStaggeredGridState().also { viewModel.gridState = it }
    val selectedIndex = viewModel.selectedIndex
    val embeddedView = viewModel.embeddedView

    val preferenceState by WidgetSupport.getPreferenceState().collectAsState()
    val resetTimestamp by resetTimestampFlow.collectAsState()

    // Restarts StartupCoroutine whenever the dark mode preference changes. The previous run is
    // cancelled first.
    LaunchedEffect(preferenceState.scope.darkMode) { StartupCoroutine(viewModel, context) }
    // Reruns on each new reset timestamp and cancels any run still in progress.
    LaunchedEffect(resetTimestamp) { PlaybackResetCoroutine(viewModel, resetTimestamp) }

    ScreenScrollEffect(Screen.Player, gridState)

    val gridSpec = rememberGridSpec()
    val span = gridSpec.span()
    // Both locals are static, so a new selected index recomposes the whole grid content below.
    CompositionLocalProvider(
        rendererLocalA provides gridState,
        rendererLocalB provides selectedIndex.intValue,
    ) {
        LazyVerticalStaggeredGrid(
            columns = gridSpec.columns,
            state = gridState,
            contentPadding = padding,
        ) {
            // Items appear in the grid in the order they are added here.
            headerItem(headerVisible, headerConfig, span)
            addRendererItem(NowPlayingWidget, enabled = true, span = span)
            // The cast throws if NowPlayingWidget's default data is not NowPlayingData.
            val nowPlayingData = NowPlayingWidget.defaultData as NowPlayingData
            // Same renderer as the item above, shown a second time with the Compact layout.
            addRendererItem(NowPlayingWidget, nowPlayingData.copy(layout = NowPlayingLayout.Compact), enabled = true, span = span)
            addRendererItem(ProgressWidget, span = span)
            addRendererItem(ControlsWidget, enabled = true, span = span)
            addRendererItem(VolumeWidget, enabled = true, span = span)
            pairedItems(span, gridSpec.spacing, sectionOne, sectionTwo)
            addRendererItem(ArtworkWidget, span = span)
            addRendererItem(M303Widget, enabled = true, span = span)
            val m303Data = M303Widget.defaultData as M303Config
            // Throws if m303ScreenPalettes holds fewer than three entries.
            val palette: M303ScreenPalette = m303ScreenPalettes[2]
            addRendererItem(M303Widget, m303Data.copy(palette = palette), enabled = true, span = span)
            addRendererItem(QueueWidget, enabled = true, span = span)
            embeddedViewItem(Screen.Player, embeddedView.value, span)
            pairedItems(span, gridSpec.spacing, sectionThree, sectionFour)
            pairedItems(span, gridSpec.spacing, sectionFive, sectionSix)
        }
    }
}
val sectionOne = composableLambdaInstance(193417843, false, SectionLambda(10))
val sectionTwo = composableLambdaInstance(-1618149358, false, SectionLambda(11))
val sectionThree = composableLambdaInstance(1038133596, false, SectionLambda(12))
val sectionFour = composableLambdaInstance(-416191685, false, SectionLambda(13))
val sectionFive = composableLambdaInstance(-11238405, false, SectionLambda(14))
val sectionSix = composableLambdaInstance(-1465563686, false, SectionLambda(15))
