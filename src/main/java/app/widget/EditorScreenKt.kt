/*
 * Builds a Compose page for editing a widget. WidgetEditorPage resolves the activity's
 * WidgetViewModel, logs an analytics event, runs the editor's DetailHolder content and hosts
 * WidgetEditorScreen in a Scaffold whose spacer bars reserve status and navigation bar height.
 * WidgetEditorScreen resolves that padding for the layout direction and passes it to
 * WidgetEditorContent, which places the preview card above a bottom control column and overlays
 * the help button. Clicking the ToggleSwitch saves the current dataProvider() result, runs the
 * page's extra callback, which sets helpDialogState to true for HelpDialog, and then pops the back
 * stack.
 */
@file:JvmName("EditorScreenKt")

package app.widget

import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.random.Random
import com.garrerex.R
import app.widget7.WidgetData
import app.widget.LocalWidgetIntent as LocalIntent
import app.ui.LocalNavController
import app.widget.LocalWidgetRenderer as LocalWidgetDefinition
import locals.LocalWidgetUid as LocalWidgetKey
import app.presets.BaseWidgetEditor
import app.renderer.WidgetRenderer
import app.renderer.aspectRatio
import app.renderer.needsHelp
import app.renderer.render
import app.renderer.rendererId
import app.sizing.aspectRatio
import app.widget18.WidgetViewModel
import app.settings.EditorSettings
import app.sizing.rememberWidgetSize
import app.preference.DarkModeComposables
import androidx.compose.runtime.currentComposer
import app.ui.system.SystemBarsColor
import com.google.android.gms.internal.play_billing.ActivityLookup
import analytics.event.EventTracker
import help.dialog.HelpDialog

/**
 * Stores the composable on the holder's detail object, so other code that reads detail.leading
 * decides where it is drawn.
 */
@Composable
fun DetailHolder.setLeadingSlot(content: @Composable () -> Unit) {
    detail.leading = content
}

fun DetailHolder.bindDownloadHandler(onDownload: () -> Unit) {
    // The handler is not used.
}

@Composable
fun DetailHolder.setTrailingSlot(content: @Composable () -> Unit) {
    detail.trailing = content
}

/**
 * Only stores onFlip; nothing here invokes it.
 */
fun DetailHolder.setFlipHandler(onFlip: () -> Unit) {
    detail.flip = onFlip
}

/**
 * Hosts WidgetEditorContent on a surface-coloured Surface and wires its extra click callback to
 * save, notify and navigate back.
 */
@Composable
fun WidgetEditorScreen(modifier: Modifier = Modifier, editor: BaseWidgetEditor<*>, dataProvider: () -> WidgetData, size: () -> Unit, padding: PaddingValues, includeAds: Boolean, viewModel: WidgetViewModel, helpDialogState: MutableState<Boolean>, snackbarHostState: SnackbarHostState, extra: () -> Unit, isOffline: Boolean) {
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val navController = LocalNavController.current
    val widgetKey = LocalWidgetKey.current!!

    Surface(color = MaterialTheme.colorScheme.surface) {
        // Start and end are resolved against the current layout direction, so the padding passed
        // on is fixed at the values for this composition.
        val contentPadding = PaddingValues(
            start = padding.calculateStartPadding(layoutDirection),
            top = padding.calculateTopPadding(),
            end = padding.calculateEndPadding(layoutDirection),
            bottom = padding.calculateBottomPadding()
        )
        // The ad flag is turned off while offline, and the trailing lambda fills
        // WidgetEditorContent's extra parameter, which is the ToggleSwitch click handler.
        WidgetEditorContent(
            editor,
            editor.trailing,
            editor.leading,
            dataProvider,
            size,
            contentPadding,
            includeAds && !isOffline,
            viewModel,
            helpDialogState,
            snackbarHostState
        ) {
            // dataProvider() is called at click time, so the latest edited data is saved. The save
            // and extra() run before popBackStack, while this page is still on the stack.
            viewModel.saveWidget(context, widgetKey, dataProvider())
            extra()
            // When no NavController is provided, the save and extra still happen but the page
            // stays open.
            navController?.popBackStack()
        }
    }
}

/**
 * Editor entry point. It sets up shared state, runs the holder content, and then lays out the
 * editor screen in an edge-to-edge Scaffold.
 */
@Composable
fun BaseWidgetEditor<*>.WidgetEditorPage(dataProvider: () -> WidgetData, size: () -> Unit, content: @Composable DetailHolder.() -> Unit) {
    val definition = renderer()
    val context = LocalContext.current
    // Throws when no widget key is provided by a composition local.
    val widgetKey = LocalWidgetKey.current!!
    // rememberSaveable keeps the dialog's open state across configuration changes such as
    // rotation.
    val helpDialogState = rememberSaveable { mutableStateOf(false) }
    DisposableEffect(widgetKey) {
        onDispose { }
    }
    // Same instance as the hosting activity's view model.
    val viewModel = remember {
        // Throws when the context does not lead to a ComponentActivity.
        val activity = ActivityLookup.findActivity(context)!! as androidx.activity.ComponentActivity
        // viewModels() returns a Lazy, which is resolved where viewModel.value is passed below.
        activity.viewModels<WidgetViewModel>()
    }
    val intent = LocalIntent.current
    // The event is logged once each time this page enters composition.
    LaunchedEffect(Unit) {
        EventTracker.logEvent("widget_editor_page") { params ->
            params["editor"] = this@WidgetEditorPage.javaClass.simpleName
            params["renderer"] = definition.rendererId.toString()
            // When the intent or its action is null, Kotlin's nullable toString() records the text
            // "null".
            params["source"] = intent?.action.toString()
        }
    }
    LandscapeAwareDialog()
    WidgetIconPreview()
    // A new DetailHolder wrapping this editor is built on every recomposition, and the content
    // runs before the data is read below.
    content(DetailHolder(this))
    val data = dataProvider()
    val showHelpHint = remember { mutableStateOf(false) }
    // The initial value is true, so the hint stays off until the settings flow emits.
    val helpShown = EditorSettings.helpShown().collectAsState(initial = true).value
    // This is recomputed on every composition. For example, needsHelp true with helpShown false
    // gives true; any stored helpShown true gives false.
    showHelpHint.value = definition.needsHelp(data) && !helpShown

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val snackbarHostState = remember { SnackbarHostState() }
        // The spacer bars make innerPadding include the system bar insets, and the transparent
        // container lets the Surface colour show.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars)) },
            bottomBar = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent
        ) { innerPadding ->
            WidgetEditorScreen(
                editor = this@WidgetEditorPage,
                dataProvider = dataProvider,
                size = size,
                padding = innerPadding,
                includeAds = showHelpHint.value,
                viewModel = viewModel.value,
                helpDialogState = helpDialogState,
                snackbarHostState = snackbarHostState,
                extra = { helpDialogState.value = true },
                isOffline = false
            )
        }
    }
    // Placed after the Box so the dialog composes above the editor whenever helpDialogState is
    // true.
    HelpDialog.showHelpDialog(helpDialogState)
}

/**
 * Shows a live widget preview scaled from the remembered widget size. The default spacing is the
 * current renderer's aspect ratio and is used as the inner aspect ratio.
 */
@Composable
fun BaseWidgetEditor<*>.WidgetPreviewCard(spacing: Float = LocalWidgetDefinition.current!!.aspectRatio(Unit).toFloat(), scale: Float, data: WidgetData, spanCount: Int? = null, enabled: Boolean = false) {
    val definition = renderer()
    val widgetKey = LocalWidgetKey.current!!
    // A fresh id for every renderer and widget key.
    val rendererSeed = remember(definition.rendererId, widgetKey) { Random.nextInt(1073741823, Int.MAX_VALUE) }
    // The pair is rebuilt only when data or spanCount change by equality, so WidgetRenderer gets a
    // stable value across other recompositions.
    val content = remember(data, spanCount) { Pair(data, spanCount) }
    DisposableEffect(rendererSeed, null) {
        onDispose { }
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val widgetSize = rememberWidgetSize()
        // Each widget dimension is scaled. For example, a 200x100 dp widget at scale 0.5f gives a
        // 100x50 dp box.
        Box(
            Modifier
                .width(widgetSize.value.width * scale)
                .height(widgetSize.value.height * scale),
            contentAlignment = Alignment.Center
        ) {
            // matchHeightConstraintsFirst is true, so height is fitted first. With a ratio of 2f
            // in a 200x100 box, height 100 gives width 200.
            Box(Modifier.aspectRatio(spacing, true), contentAlignment = Alignment.Center) {
                // The render callback gets the same seed and key on each call until the renderer
                // or widget key changes.
                WidgetRenderer(content, Modifier.fillMaxSize(), enabled) { views, widgetId ->
                    definition.render(views, widgetId, data, rendererSeed, widgetKey, this@WidgetPreviewCard)
                }
            }
        }
        // Overlays green debug labels at the bottom start when the debug setting is on.
        if (EditorSettings.showDebugInfo) {
            Column(Modifier.padding(10.dp).align(Alignment.BottomStart)) {
                Text("rendererId:" + definition.rendererId, color = Color.Green)
                Text("widgetKey:" + widgetKey, color = Color.Green)
            }
        }
    }
}

/**
 * Emits two cards directly into the caller's layout: the first is rounded on its start side and
 * the second on its end side, forming one segmented control.
 */
@Composable
fun SizeOptionGroup(enabled: Boolean, onChanged: (Boolean) -> Unit) {
    val opt = listOf(R.drawable.ic_option_1x1, R.drawable.ic_option_4x1)
    for (i in opt) {
        val shape = if (i == R.drawable.ic_option_1x1) {
            RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
        } else {
            RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
        }
        // && binds tighter than ||. With enabled true, only the 1x1 option is outlined; with
        // enabled false, only the 4x1 option is.
        val selected = enabled && i == R.drawable.ic_option_1x1 || !enabled && i == R.drawable.ic_option_4x1
        Card(
            modifier = Modifier.width(34.dp).height(34.dp),
            shape = shape,
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = if (selected) BorderStroke(2.dp, Color.Green) else BorderStroke(0.3.dp, Color.LightGray)
        ) {
            // A click reports true for the 1x1 option and false for the 4x1 option, and the caller
            // decides the new state.
            Image(
                painterResource(i),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clickable { onChanged(i == R.drawable.ic_option_1x1) }
            )
        }
    }
}

/**
 * A button whose enabled state comes from checked, so clicks are ignored while checked is false.
 * The start padding sits inside the 65x55 dp size.
 */
@Composable
fun ToggleSwitch(checked: Boolean, onChanged: () -> Unit) {
    Button(
        onClick = onChanged,
        modifier = Modifier.size(65.dp, 55.dp).padding(start = 10.dp),
        enabled = checked,
        contentPadding = PaddingValues(8.dp)
    ) {
        Icon(Icons.Filled.Done, contentDescription = null)
    }
}

/**
 * Fills its parent and pins a translucent info button to the top end, below the status bar, that
 * opens the help dialog.
 */
@Composable
fun HelpDialogButton(helpDialogState: MutableState<Boolean>) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
        IconButton(
            onClick = { helpDialogState.value = true },
            modifier = Modifier.alpha(0.7f).windowInsetsPadding(WindowInsets.statusBars).padding(10.dp)
        ) {
            Icon(Icons.Outlined.Info, contentDescription = null)
        }
    }
}

/**
 * Hides the system bars in landscape, shows them in portrait, and applies transparent bar colours
 * only in portrait.
 */
@Composable
fun LandscapeAwareDialog() {
    val context = LocalContext.current
    val isDark = DarkModeComposables.isDarkModeActive(currentComposer, DarkModeComposables.darkModeTheme.current.darkMode.value)
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The state is reset to !isDark whenever the dark-mode result changes.
    var visible by remember(isDark) { mutableStateOf(!isDark) }
    // Re-runs when the context, the theme or the orientation changes.
    LaunchedEffect(context, isDark, isLandscape) {
        // A context that is not itself an Activity yields no window, so the bars are left as they
        // are.
        val window = (context as? Activity)?.window
        if (window != null) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            if (isLandscape) {
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
        visible = !isDark
    }
    if (!isLandscape) SystemBarsColor(visible, color = Color.Transparent)
}

/**
 * Loads the app's launcher icon once after entering composition and draws it only after loading
 * finishes.
 */
@Composable
fun WidgetIconPreview() {
    val context = LocalContext.current
    val iconDrawable = remember { mutableStateOf(null as Drawable?) }
    LaunchedEffect(true) {
        iconDrawable.value = context.packageManager.getApplicationIcon(context.applicationInfo)
    }
    if (iconDrawable.value != null) Image(rememberDrawablePainter(iconDrawable.value), contentDescription = null)
}

/**
 * Lays out the editor preview above a bottom-anchored control column and overlays the help button.
 */
@Composable
fun WidgetEditorContent(editor: BaseWidgetEditor<*>, trailing: @Composable () -> Unit, leading: @Composable () -> Unit, dataProvider: () -> WidgetData, size: () -> Unit, padding: PaddingValues, includeAds: Boolean, viewModel: WidgetViewModel, helpDialogState: MutableState<Boolean>, snackbarHostState: SnackbarHostState, extra: () -> Unit) {
    val layoutDirection = LocalLayoutDirection.current
    // Windows shorter than 480 dp count as compact. For example, minHeightDp 400 makes compact
    // true, which passes enabled false to the preview card.
    val compact = !(currentWindowAdaptiveInfo().windowSizeClass.minHeightDp >= 480)
    val aspectRatio = editor.widgetSize().aspectRatio

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (preview, controls) = createRefs()
        // The preview is constrained between the parent top and the controls' top, so it takes the
        // height the controls leave. Only the top padding is applied here.
        Box(
            Modifier
                .constrainAs(preview) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(controls.top)
                }
                .padding(top = padding.calculateTopPadding())
        ) {
            // The editor's own widget size sets the aspect ratio at full scale, replacing the
            // default from LocalWidgetDefinition.
            editor.WidgetPreviewCard(aspectRatio, 1f, dataProvider(), enabled = !compact)
            // Drawn after the card in the same Box, so the leading content sits on top of the
            // preview.
            leading()
        }
        // Pinned to the bottom, with start, end and bottom padding, so the controls clear the
        // navigation bar.
        Column(
            Modifier
                .constrainAs(controls) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    start = padding.calculateStartPadding(layoutDirection),
                    end = padding.calculateEndPadding(layoutDirection),
                    bottom = padding.calculateBottomPadding()
                )
        ) {
            // The editor's trailing controls sit above the save button.
            trailing()
            ToggleSwitch(includeAds, extra)
        }
        // Composed last, so the help button draws above the preview and the controls.
        HelpDialogButton(helpDialogState)
    }
}
