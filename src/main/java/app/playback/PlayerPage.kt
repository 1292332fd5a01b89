/*
 * Builds the player tab as a vertical staggered grid of widget cards. It takes AppUsageViewModel
 * from the activity's store and keeps the grid state there. It restarts two coroutines whenever
 * the dark-mode setting or the reset timestamp changes. The grid state and the selected index are
 * passed down through rendererLocalA and rendererLocalB, which every RenderItem reads. The order
 * of the builder calls inside the grid is the top-to-bottom order of the items.
 */
package app.playback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.ComponentActivity
import app.preference.DarkModeComposables
import app.widget3.FrameConfig
import app.widget4.Tab
import com.google.android.gms.internal.play_billing.ActivityLookup
import De.ClockItems
import Dc.ClockPageEffects
import kotlinx.coroutines.CoroutineScope
import app.theme.M303
import app.theme.M303ScreenPalette
import app.theme.ColorPalettes

@Composable
fun PlayerPage(padding: PaddingValues) {
    val context = LocalContext.current
    // The cast throws if the context does not resolve to a ComponentActivity; scoping the view
    // model to the activity keeps it alive beyond this page's composition.
    val activity = ActivityLookup.findActivity(context) as ComponentActivity
    val viewModel: AppUsageViewModel = viewModel(viewModelStoreOwner = activity)

    val headerConfig = LocalHeaderConfig.current
    val headerVisible = LocalHeaderVisible.current

    // Reuses the grid state held by the view model, creating it once.
    val gridState = viewModel.gridState ?: rememberLazyStaggeredGridState().also { viewModel.gridState = it }
    val selectedIndex = viewModel.selectedIndex
    val embeddedView = viewModel.embeddedView

    val preferenceState = DarkModeComposables.darkModeTheme.current
    val resetTimestamp = resetTimestampFlow.collectAsState()

    // Keyed on darkMode, so the startup coroutine is cancelled and started again on each theme
    // change, running with the effect's scope as its receiver.
    LaunchedEffect(preferenceState.darkMode) { (StartupCoroutine(viewModel, context, null) as suspend CoroutineScope.() -> Unit)(this) }
    // Restarts on every new reset timestamp and hands over the State object itself rather than its
    // current value.
    LaunchedEffect(resetTimestamp.value) { (PlaybackResetCoroutine(viewModel, resetTimestamp, null) as suspend CoroutineScope.() -> Unit)(this) }

    ClockPageEffects.bindGridState(Tab.Player, gridState, currentComposer, 0)

    val gridSpec = ClockItems.gridConfig(currentComposer)
    val span = gridSpec.span()
    // rendererLocalA must be provided here because RenderItem asserts that it is non-null; reading
    // intValue at this point ties recomposition of the grid content to changes in the selection.
    CompositionLocalProvider(
        rendererLocalA provides gridState,
        rendererLocalB provides selectedIndex.intValue,
    ) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(gridSpec.columns),
            state = gridState,
            contentPadding = padding,
        ) {
            headerItem(headerVisible, headerConfig, span)
            // The same widget appears twice: once with its default data and once with a copy set
            // to the Compact layout.
            addRendererItem(NowPlayingWidget, enabled = true, span = span)
            val nowPlayingData = NowPlayingWidget.defaultData as NowPlayingData
            addRendererItem(NowPlayingWidget, nowPlayingData.copy(layout = NowPlayingLayout.Compact), enabled = true, span = span)
            // Items added without enabled default to false, so they skip the background image and
            // draw unscaled.
            addRendererItem(ProgressWidget, span = span)
            addRendererItem(ControlsWidget, enabled = true, span = span)
            addRendererItem(VolumeWidget, enabled = true, span = span)
            pairedItems(span, gridSpec.spacing, sectionOne, sectionTwo)
            addRendererItem(ArtworkWidget, span = span)
            addRendererItem(FrameConfig.DEFAULT, enabled = true, span = span)
            val m303Data = FrameConfig.DEFAULT.defaultData as M303
            // The cast throws unless the third entry of colorPalettes is an M303ScreenPalette.
            val palette = ColorPalettes.colorPalettes[2] as M303ScreenPalette
            addRendererItem(FrameConfig.DEFAULT, m303Data.copy(palette = palette), enabled = true, span = span)
            addRendererItem(QueueWidget, enabled = true, span = span)
            embeddedViewItem(Tab.Player, embeddedView.value, span)
            pairedItems(span, gridSpec.spacing, sectionThree, sectionFour)
            pairedItems(span, gridSpec.spacing, sectionFive, sectionSix)
        }
    }
}
/**
 * These are top-level values, so each section lambda is created once and reused across
 * recompositions.
 */
val sectionOne = composableLambdaInstance(193417843, false, SectionLambda(10))
val sectionTwo = composableLambdaInstance(-1618149358, false, SectionLambda(11))
val sectionThree = composableLambdaInstance(1038133596, false, SectionLambda(12))
val sectionFour = composableLambdaInstance(-416191685, false, SectionLambda(13))
val sectionFive = composableLambdaInstance(-11238405, false, SectionLambda(14))
val sectionSix = composableLambdaInstance(-1465563686, false, SectionLambda(15))
