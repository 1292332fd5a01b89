/*
 * Dispatches one of fifteen composable bodies by the branch number fixed at construction. Cases 0
 * to 13 each have their own body, and any other number falls to the last body, which wraps an
 * editor. Each call receives a value, the Composer and usually an Int of change flags. In most
 * cases those flags decide whether the body runs or the composer skips to the end of its group.
 * Several bodies emit a layout node by hand and then its children, or remember state in the
 * composer's slots before passing lambdas to EditorScaffold or WidgetSupport.
 */
package app.ui6

import app.actions.ThemeAction
import app.anim.AnimatedVisibilityScope
import app.callbacks.DerivedAction
import app.composable.ComposableLambdas
import app.editor2.AudioPlayerEditor
import app.editor3.ClockEditorBase
import app.editor3.StateAction
import app.indicator.SizeContent
import app.lambdas.Arrangements
import app.lambdas.Boxes
import app.lambdas.PaddingInsets
import app.lambdas.Paddings
import app.lambdas.RowScope
import app.lambdas.Sizing
import app.lambdas.Stacks
import app.lambdas.ThemeState
import app.lazy.LazyItemScope
import app.locals.LocalSizes
import app.motion.Transitions
import app.panels.EditorPanel
import app.picker.PickerIndex
import app.presets.BaseWidgetEditor
import app.presets.EditorContent
import app.runtime.ComposeUtils
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.MutableState
import app.runtime.State
import app.saveable.Saveables
import app.scaffold.EditorScaffold
import app.sizes.SizeLabel
import app.sizes.Sizes
import app.text.TextAlignment
import app.ui.avatar2.WidgetRenderer
import app.ui.compose2.WidgetScreens
import app.ui.helpers.FlowUtils
import app.ui.modifiers.AdSettings
import app.ui.modifiers.AlignmentType
import app.ui.modifiers.ModifierFactory
import app.ui.node.NodeLayout
import app.ui5.LoadingLayout
import app.ui5.SlotStyles
import app.ui5.UiHelpersKt
import app.units.DpSize
import app.widget.support.WidgetSupport
import app.widget10.Texts
import app.widget7.WidgetData
import clockwidget.AnalogDial
import clockwidget.AnalogHand
import clockwidget.AnalogStn
import clockwidget.AnalogStyle
import com.google.android.gms.internal.measurement.TextUnits
import launcher.providers.SwitchSupplier

// Compose lambdas selected by index.
class ComposeLambdaDispatcher(val branch: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch returns Unit, so the real work is what the body emits into the composer. The
     * arguments are cast to the types the chosen branch expects, so passing another type throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // branch is a val, so the same instance always runs the same body on every call.
        when (branch) {
            // Runs with no flag check and never reads third, so the text is emitted on every call.
            // It is a single full-width line padded with 3f in the second padding slot.
            0 -> {
                val rowScope = first as AnimatedVisibilityScope
                val rowComposer = second as Composer
                // The text comes from a string resource looked up through the composer, and it is
                // drawn at 14 sp with TextAlignment(3).
                val colors = FlowUtils.stringResource(rowComposer, 2131820622)
                val fontSize = TextUnits.sp(14)
                val zero = 0f
                Texts.text(
                    colors,
                    Paddings.padding(Sizing.fillMaxWidth(AdSettings.base, 1f), zero, 3f, zero, zero),
                    0L, fontSize, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, rowComposer, 24624, 0, 261100
                )
            }

            // Forwards to the audio player editor's own drawContent, using the flag handling
            // shared with branches 3 and 6.
            1 -> {
                val buttonContent = first as BaseWidgetEditor
                val arrangement = second as Composer
                var dimen = third as Int
                // Bits 1..2 of the flags hold whether the editor argument changed
                if (dimen and 6 == 0) {
                    // Only when the editor's change state (mask 6) is still unknown, bit 8 picks
                    // the comparison: changed when bit 8 is clear, changedInstance when it is set.
                    // The result is written back as 4 for changed or 2 for same. Example: flags 0
                    // with a changed editor become 4.
                    dimen = dimen or if (
                        if (dimen and 8 == 0) arrangement.changed(buttonContent) else arrangement.changedInstance(buttonContent)
                    ) 4 else 2
                }
                // The second argument is false only when the bits under mask 0x13 are 18, meaning
                // the editor is known unchanged (2), bit 4 is set and bit 0 is clear. Flags 18
                // give 18 and 19 = 18, so false. Flags 20 (changed) give 16, so true. The
                // forwarded flags keep bits 1 to 3 and force bit 8 on.
                if (arrangement.shouldExecute(dimen and 1, (dimen and 0x13) != 18)) {
                    (buttonContent as AudioPlayerEditor).drawContent(arrangement, dimen and 0xe or 8)
                } else {
                    // When shouldExecute is false, skipToGroupEnd leaves what this group emitted
                    // before in place instead of emitting it again.
                    arrangement.skipToGroupEnd()
                }
            }

            // Uses the ThemeState plus 10f on every side as padding for a centred stack that
            // sizeIn limits to 400f. The stack holds one line of text.
            2 -> {
                val tiles = first as ThemeState
                val lay = second as Composer
                var rowText = third as Int
                // Only the theme state is compared, and always with changed, because this branch
                // does not check bit 8.
                if (rowText and 6 == 0) {
                    rowText = rowText or if (lay.changed(tiles)) 4 else 2
                }
                if (lay.shouldExecute(rowText and 1, (rowText and 0x13) != 18)) {
                    val name = Sizing.sizeIn(Sizing.fill, 0f, 400f, 1)
                    val rail = Paddings.paddingOf(name, UiHelpersKt.plus(tiles, PaddingInsets(10f, 10f, 10f, 10f)))
                    // The stack's measure policy is built from a middle arrangement and centred
                    // alignment before the node exists, so the setter below can apply it.
                    val radio = Stacks.stackPolicy(Arrangements.middle, AlignmentType.centered, lay, 54)
                    // The key hash, current locals and materialised modifier are all read before
                    // startReusableNode, and then applied to the node by the setters that follow.
                    val wifiRouter = lay.keyHash.hashCode()
                    val layoutName = lay.currentLocals()
                    val config = ModifierFactory.materialize(rail, lay)
                    val text35 = NodeLayout.factory
                    // The node's steps run in this order: start; create or reuse; set policy,
                    // locals and key hash; reconcile; set modifier; emit children; end(true).
                    // Children count as this node's only when they are emitted between the start
                    // and the end.
                    lay.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only updated.
                    if (lay.inserting) lay.createNode(text35) else lay.useNode()
                    ComposeUtils.update(NodeLayout.setPolicy, radio, lay)
                    ComposeUtils.update(NodeLayout.setLocals, layoutName, lay)
                    ComposeUtils.updateKeyHash(lay, wifiRouter, NodeLayout.setKeyHash)
                    ComposeUtils.reconcile(lay, NodeLayout.checkNode)
                    ComposeUtils.update(NodeLayout.setModifier, config, lay)
                    // The stack's only child is a default-styled text taken from a string
                    // resource.
                    Texts.text(
                        FlowUtils.stringResource(lay, 2131820919),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        lay,
                        0,
                        0,
                        261118
                    )
                    // Closes the node opened by startReusableNode. The skip path opens no node, so
                    // it must not call end.
                    lay.end(true)
                } else {
                    lay.skipToGroupEnd()
                }
            }

            // Uses the same flag handling as branch 1, but forwards to the clock editor's
            // drawContent with bits 1 to 3 kept and bit 8 set.
            3 -> {
                val clock = first as BaseWidgetEditor
                val removeButton = second as Composer
                var minute = third as Int
                if (minute and 6 == 0) {
                    minute = minute or if (
                        if (minute and 8 == 0) removeButton.changed(clock) else removeButton.changedInstance(clock)
                    ) 4 else 2
                }
                if (removeButton.shouldExecute(minute and 1, (minute and 0x13) != 18)) {
                    (clock as ClockEditorBase).drawContent(removeButton, minute and 0xe or 8)
                } else {
                    removeButton.skipToGroupEnd()
                }
            }

            // Does no parameter comparison, so bits 1 and 2 are never filled. The check tests only
            // bits 0 and 4 (mask 0x11 against 16): flags 16 give false, and flags 17 give true.
            4 -> {
                val editor = first as RowScope
                val rowComposer = second as Composer
                val dimen = third as Int
                if (rowComposer.shouldExecute(dimen and 1, (dimen and 0x11) != 16)) {
                    // Plain text from a string resource with every optional style argument left at
                    // its default.
                    Texts.text(
                        FlowUtils.stringResource(rowComposer, 2131820946),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        rowComposer,
                        0,
                        0,
                        262142
                    )
                } else {
                    rowComposer.skipToGroupEnd()
                }
            }

            // A lazy-list item that shows a 48-sized loading layout inside a start-aligned box
            // filling the width. The box is padded with the values 10f and 26f.
            5 -> {
                val itemScope = first as LazyItemScope
                val rowComposer = second as Composer
                val alphaValue = third as Int
                // Uses the same 0x11 check as branch 4, because no parameter is compared.
                if (rowComposer.shouldExecute(alphaValue and 1, (alphaValue and 0x11) != 16)) {
                    val center = Paddings.paddingDefaults(
                        Sizing.fillMaxWidth(AdSettings.base, 1f), 0f, 10f, 0f, 26f, 5
                    )
                    val className2 = Boxes.boxPolicy(AlignmentType.start, false)
                    val cornerRadius = rowComposer.keyHash.hashCode()
                    val location = rowComposer.currentLocals()
                    val ad = ModifierFactory.materialize(center, rowComposer)
                    val text41 = NodeLayout.factory
                    // Uses the same node steps as branch 2, with a box policy in place of the
                    // stack policy.
                    rowComposer.startReusableNode()
                    if (rowComposer.inserting) rowComposer.createNode(text41) else rowComposer.useNode()
                    ComposeUtils.update(NodeLayout.setPolicy, className2, rowComposer)
                    ComposeUtils.update(NodeLayout.setLocals, location, rowComposer)
                    ComposeUtils.updateKeyHash(rowComposer, cornerRadius, NodeLayout.setKeyHash)
                    ComposeUtils.reconcile(rowComposer, NodeLayout.checkNode)
                    ComposeUtils.update(NodeLayout.setModifier, ad, rowComposer)
                    // The loading layout is the box's only child and must be emitted before
                    // end(true) closes the node.
                    LoadingLayout.show(null, 48, rowComposer, 48, 1)
                    rowComposer.end(true)
                } else {
                    rowComposer.skipToGroupEnd()
                }
            }

            // Analog clock editor. It remembers a dial state, three saveable values built from it,
            // a derived selection and two actions, then passes them all to EditorScaffold.
            6 -> {
                val editor = first as BaseWidgetEditor
                val weatherData = second as Composer
                var compositeOver = third as Int
                if (compositeOver and 6 == 0) {
                    compositeOver = compositeOver or if (
                        if (compositeOver and 8 == 0) weatherData.changed(editor) else weatherData.changedInstance(editor)
                    ) 4 else 2
                }
                if (weatherData.shouldExecute(compositeOver and 1, (compositeOver and 0x13) != 18)) {
                    // The widget data read from the composition local is used only to seed the
                    // remembered state on first composition.
                    val ad = weatherData.consume(SlotStyles.dimenMedium) as WidgetData?
                    var stored = weatherData.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (stored == empty) {
                        // Start from the provided widget data, or from a default dial, hand and style
                        val initial = ad as AnalogStn?
                            ?: AnalogStn(AnalogDial.all()[6], AnalogHand.all()[1], AnalogStyle.styles[0])
                        // The state is stored once, so later changes to the widget data do not
                        // reset the dial, hand and style.
                        stored = ComposeUtils.mutableStateOf(initial)
                        weatherData.updateRememberedValue(stored)
                    }
                    val clock = stored as MutableState<*>

                    // Each of the three saveables gets a fresh saver and an empty key array. Its
                    // initializer is a remembered StateAction over the dial state, with codes 10,
                    // 11 and 12.
                    val temperatureSaver = UiHelpersKt.saver()
                    var temperatureInit = weatherData.rememberedValue()
                    if (temperatureInit == empty) {
                        temperatureInit = StateAction(clock, 10)
                        weatherData.updateRememberedValue(temperatureInit)
                    }
                    val temperature = Saveables.rememberSaveable(
                        arrayOf<Any?>(), temperatureSaver, temperatureInit as Function0<*>, weatherData, 384
                    ) as MutableState<*>

                    val humiditySaver = UiHelpersKt.saver()
                    var humidityInit = weatherData.rememberedValue()
                    if (humidityInit == empty) {
                        humidityInit = StateAction(clock, 11)
                        weatherData.updateRememberedValue(humidityInit)
                    }
                    val humidity = Saveables.rememberSaveable(
                        arrayOf<Any?>(), humiditySaver, humidityInit as Function0<*>, weatherData, 384
                    ) as MutableState<*>

                    val windSpeedSaver = UiHelpersKt.saver()
                    var windSpeedInit = weatherData.rememberedValue()
                    if (windSpeedInit == empty) {
                        windSpeedInit = StateAction(clock, 12)
                        weatherData.updateRememberedValue(windSpeedInit)
                    }
                    val windSpeed = Saveables.rememberSaveable(
                        arrayOf<Any?>(), windSpeedSaver, windSpeedInit as Function0<*>, weatherData, 384
                    ) as MutableState<*>

                    var derived = weatherData.rememberedValue()
                    if (derived == empty) {
                        // The derived state is created once from the three saveables. It
                        // recomputes from their values instead of being rebuilt when they change.
                        derived = ComposeUtils.derivedStateOf(PickerIndex(humidity, temperature, windSpeed))
                        weatherData.updateRememberedValue(derived)
                    }
                    val weatherCode = derived as State<*>

                    var onAction = weatherData.rememberedValue()
                    if (onAction == empty) {
                        // The select action is remembered once, so it always reads the same
                        // derived state instance as the panel below.
                        onAction = DerivedAction(weatherCode, 8)
                        weatherData.updateRememberedValue(onAction)
                    }
                    val selectAction = onAction as Function0<*>

                    var isLoading = weatherData.rememberedValue()
                    if (isLoading == empty) {
                        // The second action is a SwitchSupplier remembered once with code 18.
                        isLoading = SwitchSupplier(18)
                        weatherData.updateRememberedValue(isLoading)
                    }
                    // The content lambda gets a fixed key and captures the editor, the derived
                    // state and the three saveables. That way the panel works on the same state
                    // instances the actions use.
                    EditorScaffold.show(
                        editor,
                        selectAction,
                        isLoading as Function0<*>,
                        ComposableLambdas.create(
                            1246674575,
                            EditorPanel(editor, weatherCode, humidity, temperature, windSpeed, 3),
                            weatherData
                        ),
                        weatherData,
                        3512
                    )
                } else {
                    weatherData.skipToGroupEnd()
                }
            }

            // A size preview. The DpSize is compared by its packed Long through changedLong, so an
            // equal size lets the body be skipped.
            7 -> {
                val size = first as DpSize
                val keyboardScreen = second as Composer
                var intValue = third as Int
                if (intValue and 6 == 0) {
                    intValue = intValue or if (keyboardScreen.changedLong(size.packed)) 4 else 2
                }
                if (keyboardScreen.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    // Shows the size-dependent content with the default transition, through a
                    // SizeContent built for the same size.
                    WidgetSupport.show(
                        Sizes.fromPacked(size.packed),
                        Transitions.defaultSpec,
                        ComposableLambdas.create(1679408982, SizeContent(size, 2), keyboardScreen),
                        keyboardScreen,
                        384,
                        0
                    )
                } else {
                    keyboardScreen.skipToGroupEnd()
                }
            }

            // Delegates to WidgetScreens.showSize with the packed size. It forwards only bits 1 to
            // 3 of the flags and does not set bit 8.
            8 -> {
                val insetsData = first as DpSize
                val globalWidgetId = second as Composer
                var binding = third as Int
                if (binding and 6 == 0) {
                    binding = binding or if (globalWidgetId.changedLong(insetsData.packed)) 4 else 2
                }
                if (globalWidgetId.shouldExecute(binding and 1, (binding and 0x13) != 18)) {
                    WidgetScreens.showSize(insetsData.packed, globalWidgetId, binding and 0xe)
                } else {
                    globalWidgetId.skipToGroupEnd()
                }
            }

            // Has the same body as branch 5: a full-width box holding the loading layout.
            9 -> {
                val itemScope = first as LazyItemScope
                val cornerRadius = second as Composer
                val alphaValue = third as Int
                if (cornerRadius.shouldExecute(alphaValue and 1, (alphaValue and 0x11) != 16)) {
                    val center = Paddings.paddingDefaults(
                        Sizing.fillMaxWidth(AdSettings.base, 1f), 0f, 10f, 0f, 26f, 5
                    )
                    val className2 = Boxes.boxPolicy(AlignmentType.start, false)
                    val cornerRadius2 = cornerRadius.keyHash.hashCode()
                    val location = cornerRadius.currentLocals()
                    val ad = ModifierFactory.materialize(center, cornerRadius)
                    val text41 = NodeLayout.factory
                    cornerRadius.startReusableNode()
                    if (cornerRadius.inserting) cornerRadius.createNode(text41) else cornerRadius.useNode()
                    ComposeUtils.update(NodeLayout.setPolicy, className2, cornerRadius)
                    ComposeUtils.update(NodeLayout.setLocals, location, cornerRadius)
                    ComposeUtils.updateKeyHash(cornerRadius, cornerRadius2, NodeLayout.setKeyHash)
                    ComposeUtils.reconcile(cornerRadius, NodeLayout.checkNode)
                    ComposeUtils.update(NodeLayout.setModifier, ad, cornerRadius)
                    LoadingLayout.show(null, 48, cornerRadius, 48, 1)
                    cornerRadius.end(true)
                } else {
                    cornerRadius.skipToGroupEnd()
                }
            }

            // Provides the size through LocalSizes, so WidgetRenderer.content can read it from the
            // composition.
            10 -> {
                val widget = first as DpSize
                val callScreen = second as Composer
                var remapKey = third as Int
                if (remapKey and 6 == 0) {
                    remapKey = remapKey or if (callScreen.changedLong(widget.packed)) 4 else 2
                }
                if (callScreen.shouldExecute(remapKey and 1, (remapKey and 0x13) != 18)) {
                    ComposeUtils.provide(
                        LocalSizes.local.provides(widget), WidgetRenderer.content, callScreen, 56
                    )
                } else {
                    callScreen.skipToGroupEnd()
                }
            }

            // Branches 11 and 12 run the same body: a size label for the unpacked size, compared
            // by its packed Long.
            11 -> {
                val editor = first as DpSize
                val defaultValue1 = second as Composer
                var dimen = third as Int
                if (dimen and 6 == 0) {
                    dimen = dimen or if (defaultValue1.changedLong(editor.packed)) 4 else 2
                }
                if (defaultValue1.shouldExecute(dimen and 1, (dimen and 0x13) != 18)) {
                    SizeLabel.show(
                        Sizes.fromPacked(editor.packed), defaultValue1, 0
                    )
                } else {
                    defaultValue1.skipToGroupEnd()
                }
            }

            12 -> {
                val editor = first as DpSize
                val defaultValue = second as Composer
                var composable = third as Int
                if (composable and 6 == 0) {
                    composable = composable or if (defaultValue.changedLong(editor.packed)) 4 else 2
                }
                if (defaultValue.shouldExecute(composable and 1, (composable and 0x13) != 18)) {
                    SizeLabel.show(
                        Sizes.fromPacked(editor.packed), defaultValue, 0
                    )
                } else {
                    defaultValue.skipToGroupEnd()
                }
            }

            // Has the same body as branches 5 and 9.
            13 -> {
                val itemScope = first as LazyItemScope
                val removeButton = second as Composer
                val minute = third as Int
                if (removeButton.shouldExecute(minute and 1, (minute and 0x11) != 16)) {
                    val center = Paddings.paddingDefaults(
                        Sizing.fillMaxWidth(AdSettings.base, 1f), 0f, 10f, 0f, 26f, 5
                    )
                    val className2 = Boxes.boxPolicy(AlignmentType.start, false)
                    val top = removeButton.keyHash.hashCode()
                    val getHoursValue = removeButton.currentLocals()
                    val ad = ModifierFactory.materialize(center, removeButton)
                    val text41 = NodeLayout.factory
                    removeButton.startReusableNode()
                    if (removeButton.inserting) removeButton.createNode(text41) else removeButton.useNode()
                    ComposeUtils.update(NodeLayout.setPolicy, className2, removeButton)
                    ComposeUtils.update(NodeLayout.setLocals, getHoursValue, removeButton)
                    ComposeUtils.updateKeyHash(removeButton, top, NodeLayout.setKeyHash)
                    ComposeUtils.reconcile(removeButton, NodeLayout.checkNode)
                    ComposeUtils.update(NodeLayout.setModifier, ad, removeButton)
                    LoadingLayout.show(null, 48, removeButton, 48, 1)
                    removeButton.end(true)
                } else {
                    removeButton.skipToGroupEnd()
                }
            }

            else -> {
                // Fallback for any other branch number. It has no flag check and no skip path, so
                // the body runs on every call and third is never read.
                val editor = first as BaseWidgetEditor
                val composer = second as Composer
                // The local widget data seeds the remembered state only on first composition;
                // values read later are ignored.
                val data = composer.consume(SlotStyles.dimenMedium) as WidgetData?
                val editorState = BaseWidgetEditor.current(composer)
                var stored = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (stored == empty) {
                    stored = ComposeUtils.mutableStateOf(data)
                    composer.updateRememberedValue(stored)
                }
                val dataState = stored as MutableState<*>
                // When the remembered data is null, nothing is emitted and no action is
                // remembered.
                if ((dataState.value as WidgetData?) != null) {
                    var onBack = composer.rememberedValue()
                    if (onBack == empty) {
                        // onBack depends only on the remembered dataState, so it is built once and
                        // kept.
                        onBack = StateAction(dataState, 15)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackAction = onBack as Function0<*>
                    // onApply is rebuilt whenever the editor state instance changes, so it never
                    // holds a replaced state.
                    val stateChanged = composer.changedInstance(editorState)
                    var onApply = composer.rememberedValue()
                    if (stateChanged || onApply == empty) {
                        onApply = ThemeAction(editorState, 6)
                        composer.updateRememberedValue(onApply)
                    }
                    EditorScaffold.show(
                        editor,
                        onBackAction,
                        onApply as Function0<*>,
                        ComposableLambdas.create(1712290964, EditorContent(editor, editorState, dataState, 0), composer),
                        composer,
                        3120
                    )
                }
            }
        }
        return Unit
    }
}
