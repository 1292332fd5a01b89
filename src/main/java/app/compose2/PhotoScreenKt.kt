/*
 * Compose screens for the photo tab. PhotoScreen reads an activity-scoped WallpaperViewModel and
 * shows a loading indicator until that model reports it is ready. Once ready, it lays out a
 * staggered grid of photo items. PhotoBackground and PhotoDetail both wrap a square
 * SimplePhotoList preview in FileUtils.PhotoWidgetBackground: a widget drawn in front and a select
 * action behind it. The grid scroll state and the ad view live in the view model, and several
 * background checks are launched from effects keyed on settings, premium and ad-request state.
 */
@file:JvmName("PhotoScreenKt")

package app.compose2

import De.ClockItems
import De.HomeGridConfig
import Dc.ClockPageEffects
import background.FileUtils
import app.widget4.LoadingIndicator
import settings.WidgetSettingsStore
import app.animation.PhotoAction
import androidx.navigation.NavController
import app.widget.photo.PhotoWidgetDefinition
import app.compose5.SimplePhotoWidget
import app.thumbnail.PhotoFrame
import app.ui.LocalNavController
import app.widget4.Tab
import premium.PremiumManager
import app.ui5.Paddings.additivePadding as combinePadding
import shape.defaultPhotoShape
import photo.model.PhotoShape
import photo.model.SimplePhotoList
import frame.api.FrameItem
import ui.state.PhotoScreenRootViewModel
import ads2.AdRequestGate
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * One composable lambda that draws PhotoPlaceholder, created once at file level so every caller
 * shares the same instance.
 */
val lambdaCache: @Composable () -> Unit = { PhotoPlaceholder() }

@Composable
fun PhotoBackground(frame: FrameItem) {
    val dimens = LocalNavController.current
    val context = LocalContext.current
    val config = PhotoWidgetDefinition.defaultDefinition
    val background = remember { Color(0) }
    // Keyed on frame, so the list is rebuilt only when a different frame is passed; id, url and
    // isPremium are copied into a PhotoFrame with a 1.0 ratio.
    val themeConfig = remember(frame) {
        SimplePhotoList(ratioX = 1.0f, maskShape = defaultPhotoShape(), frame = PhotoFrame(frame.id, frame.url, frame.isPremium))
    }
    FileUtils.PhotoWidgetBackground(
        background = background,
        alpha = 1.0f,
        premium = themeConfig.frame.isVip,
        selected = false,
        behind = { config.select(dimens, themeConfig) },
        widget = { FramePreview(context, frame) }
    )
}

@Composable
fun PhotoScreen(padding: PaddingValues) {
    val current = LocalContext.current
    // Scoped to the activity rather than this composable, so the model and its grid state are
    // shared with other screens of that activity; the cast throws if the found activity is not a
    // ComponentActivity.
    val viewModel = viewModel<WallpaperViewModel>(viewModelStoreOwner = ActivityLookup.findActivity(current) as ComponentActivity)

    val rootViewModel = viewModel<PhotoScreenRootViewModel>()
    val sessionPreferences = rootViewModel.preferences.collectAsState()
    val widgetSettings = WidgetSettingsStore.revision.collectAsState().value
    // Runs on first composition and again each time the settings revision changes.
    LaunchedEffect(widgetSettings) {
        rootViewModel.refresh()
    }

    // The grid state is kept in the view model so the scroll position survives leaving the screen
    val gridState = viewModel.gridState ?: rememberLazyStaggeredGridState().also { viewModel.gridState = it }

    val navController = LocalNavController.current
    val isReady = viewModel.isReady
    val adView = viewModel.adView
    val premium = PremiumManager.premiumFlow().collectAsState()
    val adRequests = AdRequestGate.requestCount.collectAsState()

    // Launched in viewModelScope, so the check keeps running even after this composable leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch { AvailabilityCheck(viewModel, current) }
    }
    // Keyed on the premium value, so the check repeats whenever premium status changes.
    LaunchedEffect(premium.value) {
        viewModel.viewModelScope.launch { KoinServiceCheck(viewModel, current) }
    }
    LaunchedEffect(adRequests.value) {
        // Clears the cached ad view only after at least one request has been made and the gate's
        // last key is the photo tab; that key is read while holding AdRequestGate.lock.
        if (adRequests.value > 0 && synchronized(AdRequestGate.lock) { AdRequestGate.lastKey == Tab.Photo }) viewModel.adView.value = null
    }

    // The early return skips the grid entirely, so none of the grid code below runs until the
    // model is ready.
    if (!isReady.value) {
        LoadingIndicator()
        return
    }

    ClockPageEffects.bindGridState(Tab.Photo, gridState, currentComposer, 0)
    val gridConfig: HomeGridConfig = ClockItems.gridConfig(currentComposer)
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(gridConfig.columns),
        modifier = Modifier
            .widthIn(max = gridConfig.sizeLimit)
            .fillMaxWidth(1.0f),
        state = gridState,
        contentPadding = combinePadding(PaddingValues(16.dp), padding),
        verticalItemSpacing = gridConfig.spacing,
        horizontalArrangement = Arrangement.spacedBy(gridConfig.spacing)
    ) {
        // Items receive the preferences snapshot from this composition, so a preference change
        // recomposes the whole grid.
        photoGridItems(navController, gridState, gridConfig, sessionPreferences.value, adView)
    }
}

@Composable
fun PhotoDetail(navController: NavController?, action: PhotoAction, previousType: PhotoShape) {

    val photoWidget = SimplePhotoWidget
    // Remembered without a key, so the list keeps the shape from the first composition even if
    // previousType later changes.
    val photoList = remember { SimplePhotoList(ratioX = 1.0f, maskShape = previousType) }
    FileUtils.PhotoWidgetBackground(
        background = remember { Color(0) },
        alpha = 1.0f,
        behind = { photoWidget.select(navController, photoList) },
        widget = { photoWidget.Content(photoList, action) }
    )
}
