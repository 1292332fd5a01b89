/*
 * Draws a clock theme editor by calling the Compose runtime directly on a Composer: a background
 * picker row, a settings download binding, the main clock menu, swatch and dark/light tiles, dial
 * and hand-style choice rows, a palette editor and a scheme selector. Each function opens a
 * restart group and folds per-argument change flags into a dirty mask. It then runs its body or
 * skips to the group end, and finally registers a restart lambda. Callbacks and effects are cached
 * with rememberedValue/updateRememberedValue and rebuilt only when their inputs read changed.
 * Layout nodes are opened and filled by hand and are closed with endNode in reverse order of
 * opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ClockThemeComposablesKt")

package app.ui6

import app.ui6.ConfigUpdater as PaletteChangeEffect
import app.ui6.TemperatureUpdater as SliderValueEffect
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

import choices.ChoiceLists
import clock.ClockDefinitions
import app.widget7.WidgetData
import app.widget.LocalWidgetData
import app.widget.WidgetEditorPage
import app.widget.bindDownloadHandler
import app.presets.BaseWidgetEditor
import app.ui.state.savedStateSaver
import controls.Sliders
import editor.EditorLambdas
import handstyles.HandStyleLambdas
import initializers.HueLambdas
import initializers.RepositoryLambdas
import menu.MenuLambdas
import menucontent.MenuContent
import menustate.MenuStateLambdas
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.Palette
import app.clock.model.PaletteMode
import palettemodes.ModeContent
import palettemodes.ModeLambdas
import palettemodes.ModeSelection
import sections.SectionContent
import settings.SettingsLambdas
import sliders.SliderLambdas
import swatches.SwatchContent
import toggles.ToggleContent
import app.widget.DetailHolder
import app.widget.WidgetStateHandler

import app.widget10.ProviderFactory

/**
 * Each section lambda is created once at file level with a fixed key and tracking off, so every
 * composition that draws it reuses the same instance instead of allocating a new one; the
 * SectionContent or ClockThemeContent argument decides what it renders.
 */
val sectionLambdaOne = composableLambdaInstance(1928069509, false, SectionContent(28))
/**
 * Drawn by SchemeSelector inside the panel that is visible only while the scheme is
 * DarkLight.UNSET.
 */
val sectionLambdaTwo = composableLambdaInstance(856158687, false, SectionContent(29))
/**
 * Drawn by SchemeSelector inside the panel shown when the palette's mode id equals the second
 * literal compared there.
 */
val sectionLambdaThree = composableLambdaInstance(-1723344025, false, ClockThemeContent(0))

/**
 * Shows the receiver list as a horizontally scrolling row of ClockBg choices and scrolls it to the
 * current one. The dirty mask has bit 0 as the force bit, then three bits per argument: receiver
 * 0xe, current 0x70, color 0x380, listener 0x1c00. In each slot the higher value (4, 32, 256,
 * 2048) means changed and the lower (2, 16, 128, 1024) means same. The caller's flags are ORed in
 * unconditionally.
 */
fun List<Any?>.PaletteSelector(current: ClockBg, color: Palette, listener: (ClockBg) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1265259380)
    val dirty = changed or (if (composerImpl.changedInstance(this)) 4 else 2) or (if (composerImpl.changed(current)) 32 else 16) or
        (if (composerImpl.changed(color)) 256 else 128) or (if (composerImpl.changedInstance(listener)) 2048 else 1024)
    // The body is skipped only when every argument reads same and the force bit is clear: 0x493
    // keeps bit 0 and the low bit of each slot, and 1170 is 2+16+128+1024. Example: only the
    // listener is new, so dirty = 2|16|128|2048 = 0x892; masked it gives 0x092 = 146, not 1170,
    // and the body runs.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The list state comes from rememberLazyListState, so the scroll position survives
        // recomposition and is the same object the scroll effect below captures.
        val listState = (@Composable { rememberLazyListState() } as (Composer, Int) -> LazyListState)(composerImpl, 0)
        // Extracts the current argument's slot; 32 means its value changed since the last
        // composition.
        val currentChanged = dirty and 0x70
        // The scroll effect is rebuilt when the list state, the list instance or the selected
        // background changes; otherwise the cached one is reused.
        val effectInvalid = composerImpl.changed(listState) or composerImpl.changedInstance(this) or (currentChanged == 32)
        var effect = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // rememberedValue returns Composer.Empty on the first composition, before this slot was
        // filled, so that case also builds the value.
        if (effectInvalid || effect === empty) {
            // LaunchedEffect below is keyed on the constant true, so it launches once when this
            // enters composition; replacing the effect object here does not relaunch it.
            effect = ScrollToSelectedEffect(listState, this, current, null)
            composerImpl.updateRememberedValue(effect)
        }
        (@Composable { LaunchedEffect(true, effect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // PaddingValues takes start, top, end, bottom: 10dp at the sides and 5dp above and below.
        val style = PaddingValues(10.dp, 5.dp, 10.dp, 5.dp)
        // Row content depends on the list, the selected background, the listener (0x1c00 slot
        // equal to 2048) and the color (0x380 slot equal to 256); a change in any of them rebuilds
        // the LazyListScope builder.
        val contentInvalid = composerImpl.changedInstance(this) or (currentChanged == 32) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x380) == 256)
        var content = composerImpl.rememberedValue()
        if (contentInvalid || content === empty) {
            content = ClockBgRowContent(this, current, listener, color)
            composerImpl.updateRememberedValue(content)
        }
        (@Composable { LazyRow(state = listState, contentPadding = style, content = content as LazyListScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        // Skipping leaves the LazyRow and the remembered values from the last run untouched.
        composerImpl.skipToGroupEnd()
    }
    // Re-runs this composable with the same arguments when it is invalidated.
    val recomposeScope = composerImpl.endRestartGroup()
    // The scope is null when the body read no state, so there is nothing to restart; the restart
    // call ORs in bit 0, the force flag, so shouldExecute runs the body even when every argument
    // compares equal.
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> this.PaletteSelector(current, color, listener, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Binds one download handler on the DetailHolder receiver, bundling all six setters with a
 * coroutine scope. Here each slot is filled only when the caller left it at zero, so bits the
 * caller already supplied are kept. Slots: receiver 0xe, setClockBg 0x70, setHandStyle 0x380,
 * setDial 0x1c00, setDarkLight 0xe000, setFlip 0x70000, downloadAction 0x380000.
 */
fun DetailHolder.ClockSettingsPanel(
    setClockBg: (ClockBg) -> Unit,
    setHandStyle: (HandStyle) -> Unit,
    setDial: (Any?) -> Unit,
    setDarkLight: (DarkLight) -> Unit,
    setFlip: (Any?) -> Unit,
    downloadAction: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1861573013)
    // Example: changed = 0 with a new receiver instance gives dirty = 4; changed = 2 keeps the
    // caller's "same" for the receiver and checks nothing.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(setClockBg)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(setHandStyle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(setDial)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(setDarkLight)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(setFlip)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(downloadAction)) 1048576 else 524288)
    }
    // 599186 is the sum of the "same" values of all seven slots (2, 16, 128, 1024, 8192, 65536,
    // 524288); 0x92493 keeps those bits plus the force bit, so the body is skipped only when all
    // seven read same and no force was requested.
    if (composerImpl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // The coroutine scope is stored on first composition and never replaced afterwards, so the
        // handler keeps the same scope across recompositions.
        var rememberedScope = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedScope === empty) {
            rememberedScope = (@Composable { rememberCoroutineScope() } as (Composer, Int) -> CoroutineScope)(composerImpl, 0)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope
        // downloadAction is compared by instance directly rather than through its 0x380000 slot,
        // so it is checked even when the caller marked it same.
        val actionInvalid = composerImpl.changedInstance(scope) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072) or
            composerImpl.changedInstance(downloadAction)
        var holderAction = composerImpl.rememberedValue()
        if (actionInvalid || holderAction === empty) {
            // SettingsLambdas captures the scope and every setter; it is then cast to a
            // no-argument function, so when invoked it works only from what it captured.
            holderAction = SettingsLambdas(scope, setClockBg, setHandStyle, setDial, setDarkLight, setFlip, downloadAction)
            composerImpl.updateRememberedValue(holderAction)
        }
        // The handler is rebound on every executed pass, including when the cached instance is
        // reused.
        this.bindDownloadHandler(holderAction as () -> Unit)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> this.ClockSettingsPanel(setClockBg, setHandStyle, setDial, setDarkLight, setFlip, downloadAction, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Builds the clock editor page for the BaseWidgetEditor receiver. It loads clock data from the
 * current widget data and keeps seven pieces of menu state in saveable slots. It derives a key
 * list from them and hands everything to WidgetEditorPage. Only the receiver has a dirty slot; bit
 * 8 in the caller's flags selects identity comparison (changedInstance) instead of equality
 * (changed).
 */
fun BaseWidgetEditor<*>.ClockMenu(composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-820362915)
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(this) else composerImpl.changedInstance(this)) 4 else 2) or changed
    } else {
        changed
    }
    // Runs unless the receiver reads same and the force bit is clear; for example changed = 0 with
    // an equal receiver gives dirty = 2, which skips.
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The widget data comes from the LocalWidgetData composition local and may be null; a new
        // instance rebuilds the data initializer below.
        val detail = composerImpl.consume(LocalWidgetData) as WidgetData?
        val hostChanged = dirty and 0xe
        // The clock definition from ClockDefinitions feeds the menu state initializer, and a new
        // definition instance rebuilds it.
        val config = ClockDefinitions.rememberDefinition(composerImpl)
        val detailChanged = composerImpl.changedInstance(detail)
        var dataInit = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (detailChanged || dataInit === empty) {
            dataInit = RepositoryLambdas(detail, 5)
            composerImpl.updateRememberedValue(dataInit)
        }
        // rememberSaveable calls its initializer only when no stored or restored value exists, so
        // an initializer rebuilt after the widget data changes does not replace a value already
        // held.
        val clockAnalogM3Data = (@Composable { rememberSaveable<Any>(init = dataInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as ClockAnalogM3Data

        // Each saveable below pairs a Saver from savedStateSaver with an initializer cached per
        // clock-data instance; ValueProvider's second argument distinguishes which initializer it
        // is.
        val menuSaver = savedStateSaver<Any?>()
        val menuInvalid = composerImpl.changedInstance(config) or composerImpl.changedInstance(clockAnalogM3Data)
        var menuInit = composerImpl.rememberedValue()
        if (menuInvalid || menuInit === empty) {
            menuInit = MenuLambdas(12, config, clockAnalogM3Data)
            composerImpl.updateRememberedValue(menuInit)
        }
        // Unlike the states that follow, the menu state's initializer also depends on the clock
        // definition.
        val clockMenuMenu = (@Composable { rememberSaveable<Any>(saver = menuSaver as Saver<Any, Any>, init = menuInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val colorSaver = savedStateSaver<Any?>()
        val colorInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var colorInit = composerImpl.rememberedValue()
        if (colorInvalid || colorInit === empty) {
            colorInit = ValueProvider(clockAnalogM3Data, 3)
            composerImpl.updateRememberedValue(colorInit)
        }
        val menuColor = (@Composable { rememberSaveable<Any>(saver = colorSaver as Saver<Any, Any>, init = colorInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val handSaver = savedStateSaver<Any?>()
        val handInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var handInit = composerImpl.rememberedValue()
        if (handInvalid || handInit === empty) {
            handInit = ValueProvider(clockAnalogM3Data, 4)
            composerImpl.updateRememberedValue(handInit)
        }
        val menuHand = (@Composable { rememberSaveable<Any>(saver = handSaver as Saver<Any, Any>, init = handInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val flipSaver = savedStateSaver<Any?>()
        val flipInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var flipInit = composerImpl.rememberedValue()
        if (flipInvalid || flipInit === empty) {
            flipInit = ValueProvider(clockAnalogM3Data, 5)
            composerImpl.updateRememberedValue(flipInit)
        }
        val clockMenuFlip = (@Composable { rememberSaveable<Any>(saver = flipSaver as Saver<Any, Any>, init = flipInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val sizeSaver = savedStateSaver<Any?>()
        val sizeInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var sizeInit = composerImpl.rememberedValue()
        if (sizeInvalid || sizeInit === empty) {
            sizeInit = ValueProvider(clockAnalogM3Data, 6)
            composerImpl.updateRememberedValue(sizeInit)
        }
        val clockMenuSize = (@Composable { rememberSaveable<Any>(saver = sizeSaver as Saver<Any, Any>, init = sizeInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val borderSaver = savedStateSaver<Any?>()
        val borderInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var borderInit = composerImpl.rememberedValue()
        if (borderInvalid || borderInit === empty) {
            borderInit = ValueProvider(clockAnalogM3Data, 0)
            composerImpl.updateRememberedValue(borderInit)
        }
        val clockMenuBorder = (@Composable { rememberSaveable<Any>(saver = borderSaver as Saver<Any, Any>, init = borderInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val editorSaver = savedStateSaver<Any?>()
        val editorInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var editorInit = composerImpl.rememberedValue()
        if (editorInvalid || editorInit === empty) {
            editorInit = ValueProvider(clockAnalogM3Data, 1)
            composerImpl.updateRememberedValue(editorInit)
        }
        val menuEditor = (@Composable { rememberSaveable<Any>(saver = editorSaver as Saver<Any, Any>, init = editorInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val resultSaver = savedStateSaver<Any?>()
        val resultInvalid = composerImpl.changedInstance(clockAnalogM3Data)
        var resultInit = composerImpl.rememberedValue()
        if (resultInvalid || resultInit === empty) {
            resultInit = ValueProvider(clockAnalogM3Data, 2)
            composerImpl.updateRememberedValue(resultInit)
        }
        val clockMenuResult = (@Composable { rememberSaveable<Any>(saver = resultSaver as Saver<Any, Any>, init = resultInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        // The derived state is built only on first composition, capturing the clock data and the
        // size, border, color, editor, flip and menu states of that moment; later changes to
        // clockAnalogM3Data do not rebuild it.
        var derived = composerImpl.rememberedValue()
        if (derived === empty) {
            derived = derivedStateOf(
                SettingsLambdas(clockAnalogM3Data, clockMenuSize, clockMenuBorder, menuColor, menuEditor, clockMenuFlip, clockMenuMenu, 2)
            )
            composerImpl.updateRememberedValue(derived)
        }
        val keyList = derived as State<Any?>
        // The section supplier is rebuilt only when the result state object changes; it captures
        // the derived key list and the result state and is passed to WidgetEditorPage cast as
        // returning WidgetData.
        val resultChanged = composerImpl.changed(clockMenuResult)
        var sectionAction = composerImpl.rememberedValue()
        if (resultChanged || sectionAction === empty) {
            sectionAction = MenuStateLambdas(keyList, clockMenuResult, 4)
            composerImpl.updateRememberedValue(sectionAction)
        }
        val sectionList = sectionAction as () -> WidgetData
        // The close action is rebuilt when the receiver slot reads changed, or when the caller
        // asked for identity comparison and the instance differs.
        val hostInvalid = hostChanged == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(this))
        var closeAction = composerImpl.rememberedValue()
        if (hostInvalid || closeAction === empty) {
            closeAction = EditorLambdas(this, 2)
            composerImpl.updateRememberedValue(closeAction)
        }
        // composableLambda keeps one holder per key in the slot table and gives it the current
        // MenuContent, so WidgetEditorPage receives the same content lambda across recompositions
        // while it draws with all the menu states passed here.
        val menuContent =
            composableLambda(composerImpl, 938372426, true, MenuContent(menuColor, clockMenuBorder, menuEditor, menuHand, clockMenuFlip, this, clockMenuMenu, keyList, clockMenuResult, clockMenuSize, 1)
            )
        // WidgetEditorPage, the page that app/calendar/detail DetailTemplate hands its content too
        (@Composable { WidgetEditorPage(sectionList, closeAction as () -> Unit) { menuContent(this, currentComposer, 0) } } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> this.ClockMenu(c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Lays out a Row of card swatches, one per DarkLight in list, outlining the one equal to
 * palette.darkLight. The row node is emitted directly: measure policy, composition locals, key
 * hash and modifier are written through Updater, and endNode closes it after the loop. Palette
 * uses slot 0xe and listener slot 0x380.
 */
fun PaletteSwatchRow(palette: Palette, list: List<Any?>, listener: (Palette) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1829987837)
    val dirty = changed or (if (composerImpl.changed(palette)) 4 else 2) or (if (composerImpl.changedInstance(listener)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val fill = Modifier
        val padding = 0f
        val margin = fill.padding(padding.dp, padding.dp, padding.dp, padding.dp)
        val alignment = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        // The key hash and the locals are read before the node is started and written into it
        // below.
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val rowModifier = composerImpl.materialize(margin)
        val constructor = ComposeUiNode.Constructor
        // createNode runs while the composer is inserting new content; on recomposition useNode
        // reuses the node, and each Updater.set applies a value only when inserting or when it
        // differs from the one written last time.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(alignment, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composerImpl).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        // reconcile applies its block on every pass, not only when a value changes.
        Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
        // The replace group wraps the loop so the number of cards can change between compositions
        // without shifting the slots that follow.
        composerImpl.startReplaceGroup(-791855622)
        list.forEachIndexed { _, item ->
            val scheme = item as DarkLight
            // The selected scheme gets a visible border.
            val border = if (scheme == palette.darkLight) BorderStroke(2f.dp, SolidColor(Color.Red)) else BorderStroke(padding.dp, SolidColor(Color.Black))
            // Each swatch is 30dp wide; aspectRatio 0.5 makes it twice as tall, 60dp, before the
            // 2dp padding.
            val size = fill.width(30.dp).aspectRatio(0.5f, false)
            val margin = size.padding(2.dp)
            // The Int form of RoundedCornerShape takes percent of the smaller side, 100 here
            // against 20 for the dark/light tiles.
            val shape = RoundedCornerShape(100)
            val border2 = padding.dp
            // SwatchContent receives the scheme, the palette and the listener for the card it
            // fills.
            val swatch = composableLambda(composerImpl, -16150742, true, SwatchContent(scheme, palette, listener, 11))
            (@Composable {
                // Elevation is 0dp because it reuses the zero padding value; only the border marks
                // the selection.
                Card(margin, shape, elevation = CardDefaults.cardElevation(border2), border = border) { swatch(this, currentComposer, 0) }
            } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        // The replace group and the row node are closed in reverse of the order they were opened.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> PaletteSwatchRow(palette, list, listener, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows dials as a choice row with the clock data's current dial selected and forwards picks
 * through a handler built from listener and clock data. Slots: clock data 0xe, dials 0x70,
 * listener 0x380.
 */
fun DialPicker(clockAnalogM3Data: ClockAnalogM3Data, dials: List<Any?>, listener: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1146159248)
    val dirty = (if (composerImpl.changed(clockAnalogM3Data)) 4 else 2) or changed or (if (composerImpl.changedInstance(dials)) 32 else 16) or
        (if (composerImpl.changedInstance(listener)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The handler is rebuilt only when listener (256) or clock data (4) change; a new dials
        // list reuses it.
        val invalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var selection = composerImpl.rememberedValue()
        if (invalid || selection === Composer.Empty) {
            // Same arguments as in HandStylePicker except the trailing one, 0 here and 1 there.
            selection = ClockDataSelectionHandler(listener, clockAnalogM3Data, 0)
            composerImpl.updateRememberedValue(selection)
        }
        // choiceRow gets the dials slot moved down to slot 0: (dirty shr 3) and 0xe shifts bits
        // 4-6 to bits 1-3, so 32 (changed) becomes 4 and 16 (same) becomes 2.
        val listListener = selection as (Any?) -> Unit
        (@Composable { ChoiceLists.choiceRow(dials, clockAnalogM3Data.dial, null, listListener) } as (Composer, Int) -> Unit)(composerImpl, (dirty shr 3) and 0xe)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> DialPicker(clockAnalogM3Data, dials, listener, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Same structure as DialPicker for hand styles: the row lists m3HandStyles with
 * clockAnalogM3Data.handStyle selected, and its handler is cached until listener or clock data
 * change.
 */
fun HandStylePicker(clockAnalogM3Data: ClockAnalogM3Data, m3HandStyles: ArrayList<Any?>, listener: (HandStyle) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1657532944)
    val dirty = (if (composerImpl.changed(clockAnalogM3Data)) 4 else 2) or changed or (if (composerImpl.changedInstance(m3HandStyles)) 32 else 16) or
        (if (composerImpl.changedInstance(listener)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val invalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var selection = composerImpl.rememberedValue()
        if (invalid || selection === Composer.Empty) {
            selection = ClockDataSelectionHandler(listener, clockAnalogM3Data, 1)
            composerImpl.updateRememberedValue(selection)
        }
        // As in DialPicker, the list's slot is shifted into slot 0 for choiceRow.
        val listListener = selection as (Any?) -> Unit
        (@Composable { ChoiceLists.choiceRow(m3HandStyles, clockAnalogM3Data.handStyle, null, listListener) } as (Composer, Int) -> Unit)(composerImpl, (dirty shr 3) and 0xe)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> HandStylePicker(clockAnalogM3Data, m3HandStyles, listener, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Hand-style row driven by an explicit current value and a palette instead of the whole clock
 * data; selections go through HandStyleLambdas, which captures the listener and the palette.
 */
fun ClockStyleSection(palette: Palette, current: HandStyle, m3HandStyles: ArrayList<Any?>, listener: (HandStyle) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1426741033)
    val dirty = changed or (if (composerImpl.changed(palette)) 4 else 2) or (if (composerImpl.changed(current)) 32 else 16) or
        (if (composerImpl.changedInstance(m3HandStyles)) 256 else 128) or (if (composerImpl.changedInstance(listener)) 2048 else 1024)
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Rebuilt when listener (0x1c00 slot equal to 2048) or palette (0xe slot equal to 4)
        // change; a new current value only moves the selection in the row.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
        var selection = composerImpl.rememberedValue()
        if (invalid || selection === Composer.Empty) {
            selection = HandStyleLambdas(4, listener, palette)
            composerImpl.updateRememberedValue(selection)
        }
        // Child flags follow choiceRow's argument order: m3HandStyles' slot 0x380 shifted right by
        // 6 lands in slot 0 and current's slot 0x70 stays in slot 1. Example: dirty with 256 and
        // 32 gives 4 or 32.
        val listListener = selection as (Any?) -> Unit
        (@Composable { ChoiceLists.choiceRow(m3HandStyles, current, null, listListener) } as (Composer, Int) -> Unit)(composerImpl, ((dirty shr 6) and 0xe) or (dirty and 0x70))
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> ClockStyleSection(palette, current, m3HandStyles, listener, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Stacks two tiles in a Column, false first and true second, outlining the one equal to isDark.
 * Slots: isDark 0xe, listener 0x70; 18 is 2+16, so the body is skipped only when both read same
 * and force is clear.
 */
fun DarkLightToggle(isDark: Boolean, listener: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(981265500)
    val dirty = (if (composerImpl.changed(isDark)) 4 else 2) or changed or (if (composerImpl.changedInstance(listener)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val fill = Modifier
        val padding = 0f
        val margin = fill.padding(padding.dp, padding.dp, padding.dp, padding.dp)
        val alignment = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(margin)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(alignment, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composerImpl).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
        composerImpl.startReplaceGroup(1597503271)
        // The fixed order draws the false tile above the true tile.
        val options = listOf(false, true)
        options.forEachIndexed { _, option ->
            val value = option as Boolean
            val border = if (value == isDark) BorderStroke(2f.dp, SolidColor(Color.Red)) else BorderStroke(padding.dp, SolidColor(Color.Black))
            // Tiles are 30dp high; aspect ratio 1.3 makes them 39dp wide.
            val size = fill.height(30.dp).aspectRatio(1.3f, false)
            val margin = size.padding(2.dp, 2.dp)
            val shape = RoundedCornerShape(20)
            val border2 = padding.dp
            // ToggleContent receives the listener and this tile's own value.
            val tile = composableLambda(composerImpl, -143099559, true, ToggleContent(listener, value))
            (@Composable {
                Card(margin, shape, elevation = CardDefaults.cardElevation(border2), border = border) { tile(this, currentComposer, 0) }
            } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        // The restart lambda here is a WidgetStateHandler carrying isDark, listener and the
        // caller's original flags, not an inline closure.
        recomposeScope.updateScope(WidgetStateHandler(isDark, listener, changed, 1) as (Composer, Int) -> Unit)
    }
}

/**
 * Edits a palette seeded from initPalette. Six saveable states hold a DarkLight, a hue number, a
 * PaletteMode, a slider number, the working Palette and a second PaletteMode. Keyed
 * LaunchedEffects react to their values, and the one given onPaletteChange is restarted when the
 * palette or second mode changes. The layout is a Row holding a Column with the mode selector, a
 * 140dp box with two animated panels and a 20dp slider box.
 */
fun PaletteEditor(initPalette: Palette, isDark: Boolean, onPaletteChange: (PaletteMode, Palette) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(139326445)
    val dirty = changed or (if (composerImpl.changed(initPalette)) 4 else 2) or (if (composerImpl.changed(isDark)) 32 else 16) or
        (if (composerImpl.changedInstance(onPaletteChange)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The Android context comes from LocalContext and is handed to the palette loading effect.
        val context = composerImpl.consume(LocalContext) as Context
        val colorsSaver = savedStateSaver<Any?>()
        var colorsInit = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The color list initializer takes no arguments, so it is cached once and never rebuilt.
        if (colorsInit === empty) {
            colorsInit = ProviderFactory(28)
            composerImpl.updateRememberedValue(colorsInit)
        }
        val colors = (@Composable { rememberSaveable<Any>(saver = colorsSaver as Saver<Any, Any>, init = colorsInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>
        val loadInvalid = composerImpl.changed(colors) or composerImpl.changedInstance(context)
        var loadEffect = composerImpl.rememberedValue()
        if (loadInvalid || loadEffect === empty) {
            // Loading is launched with Unit as key, so it runs once per entry into composition;
            // later rebuilds of this effect object do not relaunch it.
            loadEffect = LoadPalettesEffect(context, colors, null)
            composerImpl.updateRememberedValue(loadEffect)
        }
        (@Composable { LaunchedEffect(Unit, loadEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // The saved states below are reset when the initial palette changes.
        val initChanged = (dirty and 0xe) == 4

        val schemeSaver = savedStateSaver<Any?>()
        var schemeInit = composerImpl.rememberedValue()
        if (initChanged || schemeInit === empty) {
            // DetailValueProvider's second argument, 0 to 5 across these six, tells apart six
            // initializers that are all built from initPalette.
            schemeInit = DetailValueProvider(initPalette, 0)
            composerImpl.updateRememberedValue(schemeInit)
        }
        val palette_mode = (@Composable { rememberSaveable<Any>(saver = schemeSaver as Saver<Any, Any>, init = schemeInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val hueSaver = savedStateSaver<Any?>()
        var hueInit = composerImpl.rememberedValue()
        if (initChanged || hueInit === empty) {
            hueInit = DetailValueProvider(initPalette, 1)
            composerImpl.updateRememberedValue(hueInit)
        }
        val palette_mode1 = (@Composable { rememberSaveable<Any>(saver = hueSaver as Saver<Any, Any>, init = hueInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val modeSaver = savedStateSaver<Any?>()
        var modeInit = composerImpl.rememberedValue()
        if (initChanged || modeInit === empty) {
            modeInit = DetailValueProvider(initPalette, 2)
            composerImpl.updateRememberedValue(modeInit)
        }
        val palette_mode2 = (@Composable { rememberSaveable<Any>(saver = modeSaver as Saver<Any, Any>, init = modeInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val sliderSaver = savedStateSaver<Any?>()
        var sliderInit = composerImpl.rememberedValue()
        if (initChanged || sliderInit === empty) {
            sliderInit = DetailValueProvider(initPalette, 3)
            composerImpl.updateRememberedValue(sliderInit)
        }
        val palette_mode3 = (@Composable { rememberSaveable<Any>(saver = sliderSaver as Saver<Any, Any>, init = sliderInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val paletteSaver = savedStateSaver<Any?>()
        var paletteInit = composerImpl.rememberedValue()
        if (initChanged || paletteInit === empty) {
            paletteInit = DetailValueProvider(initPalette, 4)
            composerImpl.updateRememberedValue(paletteInit)
        }
        val palette_mode4 = (@Composable { rememberSaveable<Any>(saver = paletteSaver as Saver<Any, Any>, init = paletteInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        val customModeSaver = savedStateSaver<Any?>()
        var customModeInit = composerImpl.rememberedValue()
        if (initChanged || customModeInit === empty) {
            customModeInit = DetailValueProvider(initPalette, 5)
            composerImpl.updateRememberedValue(customModeInit)
        }
        val palette_mode5 = (@Composable { rememberSaveable<Any>(saver = customModeSaver as Saver<Any, Any>, init = customModeInit as () -> Any) } as (Composer, Int) -> Any?)(composerImpl, 0) as MutableState<Any?>

        // Reading the palette state's value here makes its changes restart the callback effect
        // below.
        val currentPalette = palette_mode4.value as Palette
        // A new PaletteMode is built from the second mode state's value on each pass; it and the
        // current palette are the keys of the callback effect.
        val palette_mode6 = PaletteMode((palette_mode5.value as PaletteMode).value)
        // The callback effect is rebuilt when onPaletteChange changes (0x380 slot equal to 256) or
        // when either state object does.
        val changeInvalid = ((dirty and 0x380) == 256) or composerImpl.changed(palette_mode5) or composerImpl.changed(palette_mode4)
        var changeEffect = composerImpl.rememberedValue()
        if (changeInvalid || changeEffect === empty) {
            changeEffect = PaletteChangeEffect(onPaletteChange, palette_mode5, palette_mode4, null)
            composerImpl.updateRememberedValue(changeEffect)
        }
        (@Composable { LaunchedEffect(currentPalette, palette_mode6, changeEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // The hue is wrapped in a derived state created once, reading the hue state as an Int.
        var hueDerived = composerImpl.rememberedValue()
        if (hueDerived === empty) {
            hueDerived = derivedStateOf { (palette_mode1.value as Number).toInt() }
            composerImpl.updateRememberedValue(hueDerived)
        }
        val hue = hueDerived as State<Any?>
        // The Int hue and the current DarkLight value key the hue effect, so a new hue or scheme
        // restarts it.
        val hueValue = (hue.value as Number).toInt()
        val scheme = palette_mode.value as DarkLight
        val hueInvalid = composerImpl.changed(palette_mode2) or composerImpl.changed(palette_mode4) or composerImpl.changed(palette_mode)
        var hueEffect = composerImpl.rememberedValue()
        if (hueInvalid || hueEffect === empty) {
            hueEffect = SchemeHueEffect(palette_mode2, palette_mode4, palette_mode, hue, null)
            composerImpl.updateRememberedValue(hueEffect)
        }
        (@Composable { LaunchedEffect(hueValue, scheme, hueEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // The mode effect is keyed on a PaletteMode rebuilt from the mode state's value, so
        // switching modes restarts it.
        val palette_mode7 = PaletteMode(getColorName(palette_mode2))
        val modeInvalid = composerImpl.changed(palette_mode5) or composerImpl.changed(palette_mode) or composerImpl.changed(palette_mode4) or
            composerImpl.changed(palette_mode2) or composerImpl.changed(palette_mode1) or composerImpl.changed(colors)
        var modeEffect = composerImpl.rememberedValue()
        if (modeInvalid || modeEffect === empty) {
            // ModeLambdas captures all six states it is given, including the loaded color list.
            modeEffect = ModeLambdas(palette_mode5, palette_mode, palette_mode4, palette_mode2, colors, palette_mode1, 2)
            composerImpl.updateRememberedValue(modeEffect)
        }
        (@Composable { LaunchedEffect(palette_mode7, modeEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // The slider value converted to Double keys the slider effect, which captures the palette
        // and slider states.
        val sliderKey = (palette_mode3.value as Number).toDouble()
        val sliderInvalid = composerImpl.changed(palette_mode4) or composerImpl.changed(palette_mode3)
        var sliderEffect = composerImpl.rememberedValue()
        if (sliderInvalid || sliderEffect === empty) {
            sliderEffect = SliderValueEffect(palette_mode4, palette_mode3, null)
            composerImpl.updateRememberedValue(sliderEffect)
        }
        (@Composable { LaunchedEffect(sliderKey, sliderEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        val fill = Modifier
        val horizontalPadding = 16f
        val zero = 0f
        // 16dp horizontal and 0dp vertical padding, given in start, top, end, bottom order.
        val margin = fill.padding(horizontalPadding.dp, zero.dp, horizontalPadding.dp, zero.dp)
        val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val rowHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = composerImpl.materialize(margin)
        val constructor = ComposeUiNode.Constructor
        // Opens the outer row; it stays open until the last of the three endNode calls at the
        // bottom.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        // The setter constants are held in locals and reused for the column and box nodes below.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composerImpl).set(rowHash, setHash)
        val setNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composerImpl).reconcile(setNode)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)

        // The column is opened while the row is still open, which makes it the row's child.
        val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(fill)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        Updater<ComposeUiNode>(composerImpl).set(columnHash, setHash); Updater<ComposeUiNode>(composerImpl).reconcile(setNode)
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        // The mode selector shows the mode state's value and writes through ModeSelection, cached
        // per state object.
        val text3 = (palette_mode2.value as PaletteMode).value
        val modeChanged = composerImpl.changed(palette_mode2)
        var onModeSelect = composerImpl.rememberedValue()
        if (modeChanged || onModeSelect === empty) {
            onModeSelect = ModeSelection(palette_mode2, 3)
            composerImpl.updateRememberedValue(onModeSelect)
        }
        (@Composable { PaletteModeSelector(fill, text3, onModeSelect as (Any?) -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // A full-width, 140dp high box centering its children, so both panels occupy the same
        // area.
        val boxModifier = fill.fillMaxWidth(1.0f).height(140.dp)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxHash = composerImpl.compositeKeyHashCode.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxNodeModifier = composerImpl.materialize(boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        Updater<ComposeUiNode>(composerImpl).set(boxHash, setHash); Updater<ComposeUiNode>(composerImpl).reconcile(setNode)
        Updater<ComposeUiNode>(composerImpl).set(boxNodeModifier, setModifier)
        val size = fadeIn()
        val size1 = fadeOut()
        // The first panel fades in only while the mode state holds the literal compared here.
        val boolean = (palette_mode2.value as PaletteMode).value == "16a5fc0f"
        // FixedColorsPanel receives the palette state, isDark and the second mode state.
        val fixedPanel = composableLambda(composerImpl, -513249883, true, FixedColorsPanel(palette_mode4, isDark, palette_mode5))
        (@Composable { AnimatedVisibility(boolean, enter = size, exit = size1,
            content = { fixedPanel(this, currentComposer, 0) }) } as (Composer, Int) -> Unit)(composerImpl, 0)
        val size4 = fadeIn()
        val size5 = fadeOut()
        // The second panel shows for either of two other literals; since all three literals
        // differ, at most one panel is visible, and none when the mode matches none of them.
        val boolean3 = (palette_mode2.value as PaletteMode).value == "ac9f5597" ||
            (palette_mode2.value as PaletteMode).value == "47e09a26"
        val modePanel = composableLambda(composerImpl, -2136542180, true, ModeContent(palette_mode, palette_mode5, palette_mode2, palette_mode1, palette_mode4, hue, 1))
        (@Composable { AnimatedVisibility(boolean3, enter = size4, exit = size5,
            content = { modePanel(this, currentComposer, 0) }) } as (Composer, Int) -> Unit)(composerImpl, 0)
        
        // Closes only the 140dp box; the column and row stay open for the slider box.
        composerImpl.endNode()

        // A 20dp high box aligned to top start; the zero padding leaves its size unchanged.
        val sliderBoxModifier = fill.height(20.dp).padding(zero.dp, zero.dp, zero.dp, zero.dp)
        val sliderPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val sliderHash = composerImpl.compositeKeyHashCode.hashCode()
        val sliderLocals = composerImpl.currentCompositionLocalMap
        val sliderNodeModifier = composerImpl.materialize(sliderBoxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(sliderPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(sliderLocals, setLocals)
        Updater<ComposeUiNode>(composerImpl).set(sliderHash, setHash); Updater<ComposeUiNode>(composerImpl).reconcile(setNode)
        Updater<ComposeUiNode>(composerImpl).set(sliderNodeModifier, setModifier)
        val sliderValue = (palette_mode3.value as Number).toDouble()
        // Dark mode prefers the dark color and falls back when it is not set.
        val trackColor: Color = if (isDark) {
            val darkColor = (palette_mode4.value as Palette).scheme.border
            Color(darkColor ?: (palette_mode4.value as Palette).scheme.hour)
        } else {
            Color((palette_mode4.value as Palette).scheme.hour)
        }
        val sliderChanged = composerImpl.changed(palette_mode3)
        var onSliderChange = composerImpl.rememberedValue()
        if (sliderChanged || onSliderChange === empty) {
            // SliderLambdas captures the slider state, the same state that keys the slider effect
            // above.
            onSliderChange = SliderLambdas(palette_mode3, 29)
            composerImpl.updateRememberedValue(onSliderChange)
        }
        (@Composable { Sliders.valueSlider(sliderValue, trackColor, onSliderChange as (Any?) -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // Closes the slider box, then the column, then the row.
        composerImpl.endNode(); composerImpl.endNode(); composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> PaletteEditor(initPalette, isDark, onPaletteChange, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * The state has to hold a PaletteMode; any other value makes the cast throw ClassCastException.
 */
fun getColorName(state: MutableState<Any?>): String {
    return (state.value as PaletteMode).value
}

/**
 * Column with a notice shown while the scheme is UNSET, a DarkLight choice row and two panels that
 * depend on the mode. The scheme slot compares its ordinal, not the enum instance. The modifier
 * slot is set to 0x30000, marking it static so it never causes execution. Slots: palette 0xe,
 * scheme ordinal 0x70, index 0x380, onSchemeChange 0x1c00, onHueChange 0xe000.
 */
fun SchemeSelector(
    currentPalette: Palette, currentScheme: DarkLight, index: Int,
    onSchemeChange: (DarkLight) -> Unit, onHueChange: (Int) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-271953427)
    val dirty = changed or (if (composerImpl.changed(currentPalette)) 4 else 2) or (if (composerImpl.changed(currentScheme.ordinal)) 32 else 16) or
        (if (composerImpl.changed(index)) 256 else 128) or (if (composerImpl.changedInstance(onSchemeChange)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onHueChange)) 16384 else 8192) or 0x30000
    // Holds the modifier the restart lambda passes on: the plain Modifier after running, the
    // caller's value after skipping. The body runs unless all five argument slots read same and
    // force is clear; 74898 is 2+16+128+1024+8192 plus the 65536 always set by 0x30000.
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val fill = Modifier
        val shape = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(fill)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(shape, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composerImpl).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composerImpl).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
        val columnScope = ColumnScopeInstance
        val unset = DarkLight.UNSET
        // The top panel expands while the scheme is UNSET and shrinks away once a scheme is
        // chosen.
        val unsetSelected = currentScheme == unset
        val unsetEnter = expandVertically()
        val unsetExit = shrinkVertically()
        (@Composable { columnScope.AnimatedVisibility(unsetSelected, enter = unsetEnter, exit = unsetExit, content = { sectionLambdaTwo(this, currentComposer, 0) }) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // UNSET is not offered; only these four schemes appear in the row.
        val schemes = listOf(DarkLight.WHITE, DarkLight.LIGHT, DarkLight.DARK, DarkLight.BLACK)
        // onSelect uses only onSchemeChange but is also rebuilt when the palette or index change.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        var onSelect = composerImpl.rememberedValue()
        if (invalid || onSelect === Composer.Empty) {
            // choiceRow reports Any?, so the cast restores DarkLight; the child flags pass the
            // scheme's slot as slot 1 and mark the list in slot 0 as static (6).
            onSelect = { scheme: Any? -> onSchemeChange(scheme as DarkLight) }
            composerImpl.updateRememberedValue(onSelect)
        }
        (@Composable { ChoiceLists.choiceRow(schemes, currentScheme, null, onSelect as (Any?) -> Unit) } as (Composer, Int) -> Unit)(composerImpl, (dirty and 0x70) or 6)
        // The mode id comes from the palette argument, not from any saved state in this function.
        val modeId = currentPalette.paletteMode.value
        // The hue panel needs both the matching mode id and a chosen scheme.
        val boolean = modeId == "ac9f5597" && currentScheme != unset
        val size = expandVertically()
        val size1 = shrinkVertically()
        // HueLambdas receives index, palette and onHueChange for the hue panel.
        val huePanel = composableLambda(composerImpl, 1277204424, true, HueLambdas(index, currentPalette, onHueChange, 5))
        (@Composable { columnScope.AnimatedVisibility(boolean, enter = size, exit = size1,
            content = { huePanel(this, currentComposer, 0) }) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // The third panel depends only on the mode id, whether or not a scheme is set.
        val boolean1 = modeId == "47e09a26"
        val size2 = expandVertically()
        val size3 = shrinkVertically()
        (@Composable { columnScope.AnimatedVisibility(boolean1, enter = size2, exit = size3, content = { sectionLambdaThree(this, currentComposer, 0) }) } as (Composer, Int) -> Unit)(composerImpl, 0)
        composerImpl.endNode()
        usedModifier = fill
    } else {
        composerImpl.skipToGroupEnd()
        // After a skip, the caller's modifier is carried forward to the restart lambda.
        usedModifier = modifier
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> SchemeSelector(currentPalette, currentScheme, index, onSchemeChange, onHueChange, usedModifier, c, updateChangedFlags(changed or 1)) }
    }
}
