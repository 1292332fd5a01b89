package app.compose2

import Ic.ColorUtils
import background.FileUtils
import loading.LoadingScreen
import settings.WidgetSettingsStore
import app.animation.PhotoAction
import app.navigation.PendingResult
import app.widget.photo.PhotoWidgetDefinition
import app.compose5.SimplePhotoWidget
import app.thumbnail.PhotoFrame
import app.widget.support.WidgetSupport
import app.widget4.Tab
import app.preference.PreferenceRepository
import app.ui5.SlotStyles
import app.ui5.combinePadding
import photo.model.PhotoShape
import photo.model.SimplePhotoList
import frame.api.FrameItem
import ui.state.PhotoScreenRootViewModel
import ads2.AdRequestGate
import ads2.StaggeredGridConfig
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.androidx.compose.koinViewModel

val lambdaCache: @Composable () -> Unit = { PhotoPlaceholder() }

@Composable
fun PhotoBackground(frame: FrameItem) {
    val dimens = SlotStyles.dimenSmall.current
    val context = LocalContext.current
    val config = PhotoWidgetDefinition
    // Color(0) is fully transparent ARGB; it is remembered so recompositions pass the same
    // instance.
    val background = remember { Color(0) }
    // Rebuilt only when frame changes; the frame's isPremium becomes the premium flag passed to
    // the background.
    val themeConfig = remember(frame) {
        SimplePhotoList(1.0f, FileUtils.defaultShape(), PhotoFrame(frame.id, frame.url, frame.isPremium))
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
    // Scoped to the activity rather than this destination, so the loaded state and the stored grid
    // state outlive this screen.
    val viewModel = viewModel<PlayerContext>(viewModelStoreOwner = current.findActivity())

    val rootViewModel = koinViewModel<PhotoScreenRootViewModel>()
    val sessionPreferences = rootViewModel.preferences.collectAsState()
    val widgetSettings = WidgetSettingsStore.revision.collectAsState().value
    // Keyed on the settings revision, so it runs on first composition and again on every widget
    // settings change.
    LaunchedEffect(widgetSettings) {
        rootViewModel.refresh()
    }

    // The grid state is kept in the view model so the scroll position survives leaving the screen
    val remoteConfig = viewModel.gridState ?: rememberLazyStaggeredGridState().also { viewModel.gridState = it }

    val layoutDirection = SlotStyles.dimenSmall.current
    val isReady = viewModel.isReady
    val selection = viewModel.selection
    val pendingResult = PreferenceRepository.settingsFlow.collectAsState()
    val adSplitTest = AdRequestGate.requestTime.collectAsState()

    // The Unit key runs the load once each time this enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.load(current)
    }
    // Restarts whenever the billing active flag turns on or off, so the view model sees each
    // premium change.
    LaunchedEffect(pendingResult.value.billing.isActive) {
        viewModel.onPremiumChanged(current)
    }
    LaunchedEffect(adSplitTest.value) {
        viewModel.onAdRequest(adSplitTest.value)
    }

    // Nothing below runs until ready, but the grid state is already created above, so the scroll
    // position is kept through the loading phase.
    if (!isReady.value) {
        LoadingScreen()
        return
    }

    WidgetSupport.ScrollToTopOnReselect(Tab.Photo, remoteConfig)
    val gridConfig: StaggeredGridConfig = ColorUtils.rememberGridConfig()
    // Width is capped at the config maximum, and the fixed 16dp padding is combined with the
    // caller's padding.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(gridConfig.columns),
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .widthIn(max = gridConfig.maxWidth)
            .then(SlotStyles.localModifier.current),
        state = remoteConfig,
        contentPadding = combinePadding(PaddingValues(16.dp), padding),
        verticalItemSpacing = gridConfig.spacing,
        horizontalArrangement = Arrangement.spacedBy(gridConfig.spacing)
    ) {
        photoGridItems(layoutDirection, remoteConfig, gridConfig, sessionPreferences.value, selection)
    }
}

@Composable
fun PhotoDetail(pending: PendingResult, action: PhotoAction, previousType: PhotoShape) {

    val photoWidget = SimplePhotoWidget
    // Built once with the first previousType, so later values passed in do not rebuild it.
    val remoteConfig = remember { SimplePhotoList(1.0f, previousType, null) }
    FileUtils.PhotoWidgetBackground(
        background = remember { Color(0) },
        alpha = 1.0f,
        behind = { photoWidget.select(pending, remoteConfig) },
        widget = { photoWidget.Content(remoteConfig, action) }
    )
}
