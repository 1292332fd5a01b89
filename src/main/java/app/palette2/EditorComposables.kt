/*
 * Maps an integer kind to one of thirty bodies that share a single three-argument entry point:
 * kinds 0 to 28 each have their own branch, and every other value uses the final else body. Most
 * bodies are composable content that receives a scope or editor, the composer, and an Int of
 * change flags. They read those flags to decide between emitting UI and calling skipToGroupEnd.
 * Kinds 4, 5, 12, 14, 21 and 28 hand an editor to a larger screen. The first five build remembered
 * and saveable state, then pass save and close actions and a remembered content lambda to
 * EditorScaffold.show. Kind 22 returns a Modifier, and kinds 23 and 24 are measure blocks that
 * return a layout result. Remembered values are always read with rememberedValue, compared against
 * the Composers.Empty sentinel, and stored with updateRememberedValue, so the order of these reads
 * must stay fixed.
 */
package app.palette2

import actions.NoArgLambda
import android.content.Context
import android.os.Build
import android.support.v4.media.session.b_2
import androidx.compose.ui.platform.LocalContext
import animation.AnimatedVisibilityScope
import app.presets.BaseWidgetEditor
import clockcontent.ClockContents
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import combine.CombineLambda
import common.CommonComposables
import common.CommonLambda
import common.CommonLocals
import content.ContentLambda
import content.FlagLambda
import coroutines.TaskScope
import derivations.DerivedLambda
import draw.Transforms
import editorhooks.DataLambda
import editorhooks.PairLambda
import editorhooks.StateActionLambda
import fonts.FontFamilies
import fonts.FontFamilyOption
import fonts.FontWeightOption
import fonts.FontWeights
import fonts.TextColor
import fonts.TextStyleConfig
import foundation.Backgrounds
import graphics.Color
import graphics.Shapes
import graphics.SolidColor
import grid.LazyGridItemScope
import icons.EditIcon
import iconset.IconVectors
import inset.InsetDefaults
import inset.InsetPlacement
import kotlin.jvm.functions.Function3
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxScope
import layout.ColumnScope
import layout.LayoutHelpers
import layout.RowPolicies
import layout.RowScope
import layout.Sizes
import lazy.LazyItemScope
import logging.Logger
import material.ColorScheme
import material.ColorSchemeLocals
import material.Icons
import material.SnackbarData
import material.Snackbars
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.Measurable
import measure.MeasureScope
import merge.MergeLambda
import modes.DisplayMode
import node.NodeSetters
import photo.PhotoEditorContent
import photo.PhotoInitEffect
import photo.PhotoLoadEffect
import app.editor.PhotoScreens
import platform.Failures
import platform.PlatformLocals
import presets.Preset
import presets.Presets
import preview.PreviewScreens
import resources.StringResources
import result.Outcome
import app.option.Success
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.MutableState
import runtime.RuntimeSupport
import runtime.State
import save.SaveLambda
import saveable.Saveables
import scaffold.EditorScaffold
import sections.SectionHeaders
import settings.SettingsModel
import settingsui.SettingLambda
import settingsui.SettingsContent
import settingsui.SettingsDerived
import settingsui.SettingsSyncEffect
import statelambdas.StateLambda
import style.StyleEditorContent
import styledata.RangeFactory
import styledata.SizeSetting
import styledata.StyleConfig
import target.TargetLambda
import targetstate.TargetStateLambda
import text.TextAlignment
import toolbar.ToolbarEditor
import toolbar.ToolbarEditorScreen
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import unit.ConstraintOps
import unit.Constraints
import unit.LayoutDirection
import unit.PackedSize
import vector.PathBuilder
import vector.VectorBuilder
import app.widget7.WidgetData
import widgetdata.WidgetTarget

/** Composable, modifier and layout lambda bodies selected by [kind]. */
class EditorComposables(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of p1, p2 and p3 depends on the branch. Composable bodies cast them to receiver,
     * composer and flags. Kind 22 casts them to Modifier, composer and Int. Kinds 23 and 24 cast
     * them to MeasureScope, Measurable and Constraints. A caller that passes other types gets a
     * ClassCastException from the first cast. Composable bodies return Unit, kind 22 returns the
     * possibly mirrored modifier, and kinds 23 and 24 return whatever scope.layout produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind outside 0 to 28, including negative values, reaches the else body rather than
        // failing.
        return when (kind) {
            0 -> {
                // The scope and the flags are cast only to check their types and are never read
                // again. This body has no shouldExecute check, so it emits its text on every
                // execution.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The string is looked up through the composer on each run, so it follows
                // configuration changes such as locale.
                val text = StringResources.stringResource(composer, 2131820622)
                val fontSize = J1_2.Y(14)
                val modifier = Sizes.fillMaxWidth(ModifierCompanion.Instance, 1.0f)
                val zero = 0f
                // Of the four padding values, only the second is non-zero (3f). The else body
                // matches this call except that its fourth value is 15f, its second is zero, and
                // it uses a different resource id.
                Texts.text(text, LayoutHelpers.paddingEach(modifier, zero, 3f, zero, zero), 0L, fontSize, null, null, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261100)
                Unit
            }
            1 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                // The body runs only when shouldExecute returns true. For changed = 16, the
                // arguments are 0 and false, because 16 and 0x11 is 16. For changed = 17, they are
                // 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This body matches kind 2 apart from the resource id. Only the text and the
                    // composer carry values; every other argument is a zero, null or false
                    // placeholder.
                    Texts.text(StringResources.stringResource(composer, 2131820644), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // When skipped, the composer keeps what this group emitted last time instead
                    // of emitting again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                // The skip test is identical to kind 1's, so the two labels recompose under the
                // same conditions.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(StringResources.stringResource(composer, 2131820605), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Emits a separator inside a lazy list item. The spacer is given a height of 1
                // after symmetric padding of 16 and 30. It is filled with the outline color read
                // from LocalColorScheme at 0.125 alpha, so it follows theme changes.
                p1 as LazyItemScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Thin separator line tinted from the color scheme
                    LayoutHelpers.spacer(
                        Backgrounds.background(
                            Sizes.height(LayoutHelpers.paddingSymmetric(ModifierCompanion.Instance, 16f, 30f), 1f),
                            Color.copyAlpha(0.125f, (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).outline),
                            Shapes.RECTANGLE
                        ),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Photo editor screen. It keeps two flags, loading and photo-initialised. It shows
                // a placeholder until initialisation reports true, then sets up the saveable photo
                // data, a load effect, and the save and close actions around EditorScaffold.show.
                val editor = p1 as BaseWidgetEditor
                var changed = p3 as Int
                // Flag bits 1 and 2 describe the editor argument. When both are zero, the editor
                // is compared here: with changed when bit 8 is clear, and with changedInstance
                // when it is set. The result ORs in 4 if it differs and 2 if not. Example: changed
                // = 8 with a new editor instance becomes 12.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                val result = Unit
                // The mask 0x13 covers bit 0, the editor bits 1 and 2, and bit 4. Example: changed
                // = 12 gives 12 and 0x13 = 0, not 18, so the second argument is true. Changed = 18
                // gives exactly 18, so it is false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // This is the first remembered value of this body. On first composition it
                    // holds the Empty sentinel and is replaced by a false mutable state. Later
                    // compositions get the same state object back.
                    var loadingValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    if (loadingValue === empty) {
                        loadingValue = RuntimeSupport.mutableStateOf(false)
                        composer.updateRememberedValue(loadingValue)
                    }
                    val loading = loadingValue as MutableState<*>
                    // When loading is true, the overlay is emitted before everything else in this
                    // body. The false side opens an empty replace group, so exactly one group is
                    // opened and closed either way.
                    if (loading.value as Boolean) {
                        composer.startReplaceGroup(-75107051)
                        CommonComposables.loadingOverlay(composer, 0)
                    } else {
                        composer.startReplaceGroup(-76952667)
                    }
                    // This closes whichever replace group the loading check opened.
                    composer.end(false)
                    val context = composer.consume(LocalContext) as Context
                    // The non-null assertion throws if no title has been provided for LocalTitle
                    // above this point.
                    val title = composer.consume(CommonLocals.LocalTitle)!! as String
                    val target = BaseWidgetEditor.currentTarget(composer)
                    var photoInitValue = composer.rememberedValue()
                    if (photoInitValue === empty) {
                        photoInitValue = RuntimeSupport.mutableStateOf(false)
                        composer.updateRememberedValue(photoInitValue)
                    }
                    val photoInit = photoInitValue as MutableState<*>
                    val forest = Logger.FOREST
                    // The debug line, and the string concatenation it needs, are skipped entirely
                    // when no logging trees are present.
                    if (Logger.trees.size != 0) {
                        forest.debug("SimplePhotoEditor Detail defPhotoInit: " + (photoInit.value as Boolean))
                    }
                    // Because the launch key is the constant true, the init effect starts when
                    // this body first composes. It is not relaunched merely because the remembered
                    // block below is rebuilt.
                    val effectKey = true
                    // A new context instance rebuilds the init effect block so that it captures
                    // the current context and the photoInit state.
                    val contextChanged = composer.changedInstance(context)
                    var initEffect = composer.rememberedValue()
                    if (contextChanged || initEffect === empty) {
                        initEffect = PhotoInitEffect(context, photoInit, null)
                        composer.updateRememberedValue(initEffect)
                    }
                    RuntimeSupport.launchedEffect(initEffect as (Any?, Any?) -> Any?, effectKey, composer)
                    // The placeholder stays up while photoInit is false. The main editor is only
                    // reached after something sets that state to true.
                    if (!(photoInit.value as Boolean)) {
                        composer.startReplaceGroup(-74419688)
                        PhotoScreens.placeholder(composer, 0)
                        composer.end(false)
                    } else {
                        // This group uses the same key as the empty branch of the loading check
                        // and is closed at once. It keeps the group structure balanced before the
                        // editor's own remembered values are read.
                        composer.startReplaceGroup(-76952667)
                        composer.end(false)
                        var scopeValue = composer.rememberedValue()
                        if (scopeValue === empty) {
                            // A coroutine scope is created once on first composition and reused
                            // afterwards.
                            scopeValue = RuntimeSupport.createCoroutineScope(composer)
                            composer.updateRememberedValue(scopeValue)
                        }
                        val scope = scopeValue as TaskScope
                        // The single input is widgetData, so rememberSaveable compares it against
                        // the stored input to decide whether to run its initializer again.
                        val inputs = arrayOfNulls<Any>(1)
                        val widgetData = composer.consume(CommonLocals.LocalWidgetData) as WidgetData?
                        inputs[0] = widgetData
                        val saver = CommonComposables.stateSaver()
                        val dataChanged = composer.changedInstance(widgetData)
                        var dataInit = composer.rememberedValue()
                        if (dataChanged || dataInit === empty) {
                            // The initializer is DataLambda kind 2 over the current widget data.
                            // It is rebuilt whenever widgetData is a different instance.
                            dataInit = DataLambda(widgetData, 2)
                            composer.updateRememberedValue(dataInit)
                        }
                        val photoData = Saveables.rememberSaveable(inputs, saver, dataInit as () -> Any?, composer, 0) as MutableState<*>
                        // The non-short-circuit or makes all three changed calls run every time.
                        // Each call reads its own remembered entry, so skipping any of them would
                        // shift the entries read after it.
                        val loadChanged = composer.changed(photoData) or composer.changedInstance(context) or composer.changed(title)
                        var loadEffect = composer.rememberedValue()
                        if (loadChanged || loadEffect === empty) {
                            // The load effect captures context, title, the loading flag and
                            // photoData. It is rebuilt when photoData, the context instance or the
                            // title changes.
                            val effect = PhotoLoadEffect(context, title, loading, photoData, null)
                            composer.updateRememberedValue(effect)
                            loadEffect = effect
                        }
                        // The launch key is the Unit result value, which never changes, so the
                        // effect starts once per entry into this branch.
                        RuntimeSupport.launchedEffect(loadEffect as (Any?, Any?) -> Any?, result, composer)
                        // The save and close actions are both rebuilt when photoData changes. They
                        // differ only in StateLambda kind, 3 for save and 4 for close.
                        val saveChanged = composer.changed(photoData)
                        var save = composer.rememberedValue()
                        if (saveChanged || save === empty) {
                            save = StateLambda(photoData, 3)
                            composer.updateRememberedValue(save)
                        }
                        val saveAction = save as () -> Any?
                        val closeChanged = composer.changed(photoData)
                        var close = composer.rememberedValue()
                        if (closeChanged || close === empty) {
                            close = StateLambda(photoData, 4)
                            composer.updateRememberedValue(close)
                        }
                        // The content lambda is remembered under a fixed key and captures the
                        // scope, editor, target and photoData. The scaffold renders it with the
                        // save and close actions built above.
                        EditorScaffold.show(editor, saveAction, close as () -> Any?,
                            ComposableLambdas.remember(-566793712, ContentLambda(scope, editor, target, photoData, 5), composer), composer,
                            3080)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }
            5 -> {
                // Style editor. It derives one editable configuration from the widget data or a
                // default, splits it into separately saveable pieces, and recombines them through
                // derived states into editedConfig, which the save action reads.
                val editor = p1 as BaseWidgetEditor
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The editor change flags are merged exactly as in kind 4. Example: changed =
                    // 0 with an unchanged editor becomes 2.
                    changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val widgetData = composer.consume(CommonLocals.LocalWidgetData) as WidgetData?
                    var configValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    // The initial configuration is built only on first composition. A later
                    // widgetData change does not reset config, because no input is compared here.
                    if (configValue === empty) {
                        var outcome: Outcome
                        try {
                            // If widgetData is not a StyleConfig, the cast throws inside the try.
                            // That exception, like any failure from copy, becomes a failure
                            // Outcome instead of escaping.
                            val copied = if (widgetData != null) StyleConfig.copy(widgetData as StyleConfig, null, 11) else null
                            outcome = Success(copied)
                        } catch (e: Throwable) {
                            outcome = Failures.failure(e, e)
                        }
                        // getOrNull yields null both for missing widget data and for a caught
                        // failure. Either case falls through to the default style below.
                        var initial = outcome.getOrNull() as StyleConfig?
                        if (initial == null) {
                            // Default style when the widget has no stored config
                            val range = RangeFactory.of(0, 100.0)
                            // The default size is 100, within a range built from 0 and 100.0.
                            val size = SizeSetting(100, range, 0)
                            // These indexes need at least seven font families and two weights.
                            // Since this code is outside the try, an IndexOutOfBoundsException
                            // here would propagate.
                            val family = FontFamilies.all()[6] as FontFamilyOption
                            val weight = FontWeights.all()[1] as FontWeightOption
                            val color = TextColor(-16777216, 0)
                            val textStyle = TextStyleConfig(family, weight, color)
                            initial = StyleConfig(size, textStyle, false, 12)
                        }
                        // config is the single source from which every saveable below takes its
                        // starting value.
                        configValue = RuntimeSupport.mutableStateOf(initial)
                        composer.updateRememberedValue(configValue)
                    }
                    val config = configValue as MutableState<*>
                    // Every saveable below has an empty inputs array, so once a value is stored or
                    // restored, its initializer, and therefore config, is not read again.
                    val sizeInputs = arrayOfNulls<Any>(0)
                    val sizeSaver = CommonComposables.stateSaver()
                    var sizeInit = composer.rememberedValue()
                    if (sizeInit === empty) {
                        // StateLambda kinds 11, 12, 13, 14 and 16 each take their initial piece
                        // from config. They are remembered without keys because config is the same
                        // state object on every composition.
                        sizeInit = StateLambda(config, 11)
                        composer.updateRememberedValue(sizeInit)
                    }
                    val sizeState = Saveables.rememberSaveable(sizeInputs, sizeSaver, sizeInit as () -> Any?, composer, 384) as MutableState<*>
                    val fontInputs = arrayOfNulls<Any>(0)
                    val fontSaver = CommonComposables.stateSaver()
                    var fontInit = composer.rememberedValue()
                    if (fontInit === empty) {
                        fontInit = StateLambda(config, 12)
                        composer.updateRememberedValue(fontInit)
                    }
                    val fontState = Saveables.rememberSaveable(fontInputs, fontSaver, fontInit as () -> Any?, composer, 384) as MutableState<*>
                    val weightInputs = arrayOfNulls<Any>(0)
                    val weightSaver = CommonComposables.stateSaver()
                    var weightInit = composer.rememberedValue()
                    if (weightInit === empty) {
                        weightInit = StateLambda(config, 13)
                        composer.updateRememberedValue(weightInit)
                    }
                    val weightState = Saveables.rememberSaveable(weightInputs, weightSaver, weightInit as () -> Any?, composer, 384) as MutableState<*>
                    val colorInputs = arrayOfNulls<Any>(0)
                    val colorSaver = CommonComposables.stateSaver()
                    var colorInit = composer.rememberedValue()
                    if (colorInit === empty) {
                        colorInit = StateLambda(config, 14)
                        composer.updateRememberedValue(colorInit)
                    }
                    val colorState = Saveables.rememberSaveable(colorInputs, colorSaver, colorInit as () -> Any?, composer, 384) as MutableState<*>
                    var derivedSizeValue = composer.rememberedValue()
                    if (derivedSizeValue === empty) {
                        // derivedSize recomputes only when the states it reads change. It is
                        // created once and keeps reading the same sizeState object.
                        derivedSizeValue = RuntimeSupport.derivedStateOf(StateLambda(sizeState, 15))
                        composer.updateRememberedValue(derivedSizeValue)
                    }
                    val derivedSize = derivedSizeValue as State<*>
                    val optionInputs = arrayOfNulls<Any>(0)
                    val optionSaver = CommonComposables.stateSaver()
                    var optionInit = composer.rememberedValue()
                    if (optionInit === empty) {
                        optionInit = StateLambda(config, 16)
                        composer.updateRememberedValue(optionInit)
                    }
                    val optionState = Saveables.rememberSaveable(optionInputs, optionSaver, optionInit as () -> Any?, composer, 384) as MutableState<*>
                    var combinedSizeValue = composer.rememberedValue()
                    if (combinedSizeValue === empty) {
                        // combinedSize merges derivedSize with optionState, so changing either the
                        // size or the option updates it.
                        combinedSizeValue = RuntimeSupport.derivedStateOf(DerivedLambda(derivedSize, optionState, 3))
                        composer.updateRememberedValue(combinedSizeValue)
                    }
                    val combinedSize = combinedSizeValue as State<*>
                    var combinedStyleValue = composer.rememberedValue()
                    if (combinedStyleValue === empty) {
                        // combinedStyle depends on weight, color, combinedSize and config. The
                        // chain runs from sizeState to derivedSize to combinedSize to
                        // combinedStyle.
                        combinedStyleValue = RuntimeSupport.derivedStateOf(CombineLambda(weightState, colorState, combinedSize, config, 5))
                        composer.updateRememberedValue(combinedStyleValue)
                    }
                    val combinedStyle = combinedStyleValue as State<*>
                    var editedConfigValue = composer.rememberedValue()
                    if (editedConfigValue === empty) {
                        // editedConfig is the end of the chain. It merges combinedSize, the font
                        // state and combinedStyle, and the save action reads it.
                        editedConfigValue = RuntimeSupport.derivedStateOf(MergeLambda(combinedSize, fontState, combinedStyle, 9))
                        composer.updateRememberedValue(editedConfigValue)
                    }
                    val editedConfig = editedConfigValue as State<*>
                    val target = BaseWidgetEditor.currentTarget(composer)
                    var save = composer.rememberedValue()
                    if (save === empty) {
                        // The save action needs no key because editedConfig is itself a remembered
                        // state that always reflects the current edits.
                        save = StateActionLambda(editedConfig, 4)
                        composer.updateRememberedValue(save)
                    }
                    val saveAction = save as () -> Any?
                    val targetChanged = composer.changedInstance(target)
                    var close = composer.rememberedValue()
                    // The close action is the only action here rebuilt on change, and only when
                    // target is a different instance.
                    if (targetChanged || close === empty) {
                        close = TargetLambda(target, 3)
                        composer.updateRememberedValue(close)
                    }
                    // The content receives the writable states together with the derived views, so
                    // edits in the content flow back through the derived chain into editedConfig.
                    EditorScaffold.show(editor, saveAction, close as () -> Any?,
                        ComposableLambdas.remember(-1956280972,
                            StyleEditorContent(optionState, fontState, weightState, colorState, sizeState, editor, target, editedConfig,
                                combinedStyle, derivedSize, 0),
                            composer), composer, 3128)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val size = p1 as PackedSize
                var changed = p3 as Int
                // The packed size value is compared with changed and merged as 4 if it differs, 2
                // if not. Example: changed = 0 with an unchanged size becomes 2.
                if ((changed and 6) == 0) {
                    val packed = size.value
                    changed = changed or (if ((p2 as ComposerImpl).changed(packed)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The shift moves the size flags from bits 1 to 3 into bits 4 to 6 of the
                    // flags passed on. Example: changed = 4 becomes 32, and 32 and 0x70 is 32.
                    // ClockContents.create() is called on every run of this body.
                    PreviewScreens.show(null, size, ClockContents.create(), false, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val size = p1 as PackedSize
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    val packed = size.value
                    changed = changed or (if ((p2 as ComposerImpl).changed(packed)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Identical to kind 6, except that it passes the shared ClockContents.SHARED
                    // instead of creating one per run.
                    PreviewScreens.show(null, size, ClockContents.SHARED, false, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Built once and cached for later calls
                    var icon = EditIcon.cached
                    if (icon == null) {
                        // The vector is declared with 24 by 24 dimensions and viewport, so the
                        // path coordinates below are in a 24-unit space.
                        val builder = VectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.BLACK)
                        val path = PathBuilder(0, false)
                        // The first subpath goes from (3,17.25) down to (3,21), right 3.75 to
                        // (6.75,21), up to (17.81,9.94), then back by (-3.75,-3.75) to
                        // (14.06,6.19). close returns it to (3,17.25).
                        path.moveTo(3.0f, 17.25f)
                        path.verticalLineTo(21.0f)
                        path.horizontalLineToRelative(3.75f)
                        path.lineTo(17.81f, 9.94f)
                        path.lineToRelative(-3.75f, -3.75f)
                        path.lineTo(3.0f, 17.25f)
                        path.close()
                        // The second subpath starts at (20.71,7.04) and curves down to
                        // (20.71,5.63). It moves diagonally to (18.37,3.29), curves to
                        // (16.96,3.29), steps to (15.13,5.12), then to (18.88,8.87). The last
                        // relative step of (1.83,-1.83) lands exactly on the start point before
                        // close.
                        path.moveTo(20.71f, 7.04f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineToRelative(-2.34f, -2.34f)
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.lineToRelative(-1.83f, 1.83f)
                        path.lineToRelative(3.75f, 3.75f)
                        path.lineToRelative(1.83f, -1.83f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        // Storing the built vector means later runs skip the path construction.
                        // Nothing in this body ever clears the cache.
                        EditIcon.cached = icon
                    }
                    // The content description is "Edit", whereas kinds 10 and 11 pass null.
                    Icons.icon(icon, "Edit", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The padding comes first in the chain and the highlight background follows
                    // it, so the 10-unit padding lies outside the highlighted area.
                    Texts.text("\u622a\u56fe",
                        Backgrounds.background(LayoutHelpers.paddingAll(ModifierCompanion.Instance, 10f), Color.HIGHLIGHT, Shapes.RECTANGLE),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Like kind 11, this passes no content description, so the icon carries no
                    // accessibility label of its own.
                    Icons.icon(z1.w(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Built once and cached for later calls
                    var icon = b_2.B
                    // This body stores the built vector in b_2.B and reuses it whenever that field
                    // is non-null, so the path is constructed at most once per null field.
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.SaveAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.BLACK)
                        val path = PathBuilder(0, false)
                        // The tray traces (19,12) down to (19,19), across to (5,19), and up to
                        // (5,12). It steps out to (3,12), goes down to (3,19), curves to (5,21),
                        // runs right 14 to (19,21), curves to (21,19), goes up to (21,12), and
                        // goes left 2 back to (19,12).
                        path.moveTo(19.0f, 12.0f)
                        path.verticalLineToRelative(7.0f)
                        path.lineTo(5.0f, 19.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.lineTo(3.0f, 12.0f)
                        path.verticalLineToRelative(7.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.close()
                        // The arrow starts at (13,12.67) and moves to (15.59,10.09), then to
                        // (17,11.5). Its tip is at (12,16.5), its other wing at (7,11.5), and it
                        // continues to (8.41,10.09). It returns to (11,12.67), rises up the shaft
                        // to (11,3), and goes right 2 to (13,3) before close.
                        path.moveTo(13.0f, 12.67f)
                        path.lineToRelative(2.59f, -2.58f)
                        path.lineTo(17.0f, 11.5f)
                        path.lineToRelative(-5.0f, 5.0f)
                        path.lineToRelative(-5.0f, -5.0f)
                        path.lineToRelative(1.41f, -1.41f)
                        path.lineTo(11.0f, 12.67f)
                        path.lineTo(11.0f, 3.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        b_2.B = icon
                    }
                    Icons.icon(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                // Preset picker. It builds the preset list once, chooses a starting selection, and
                // keeps a display mode. Save is driven by the selection state and close by the
                // mode state.
                val editor = p1 as BaseWidgetEditor
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    var presetsValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    if (presetsValue === empty) {
                        // The map is read only on first composition, and only its keys are used,
                        // each wrapped in a Preset. The list follows the map's iteration order and
                        // is not rebuilt if the map changes later.
                        val byName = Presets.byName.value as Map<*, *>
                        val size = byName.size
                        val list = ArrayList<Any?>(size)
                        for (entry in byName.entries) {
                            val key = entry.key as String
                            list.add(Preset(key))
                        }
                        composer.updateRememberedValue(list)
                        presetsValue = list
                    }
                    val presets = presetsValue as List<*>
                    val widgetData = composer.consume(CommonLocals.LocalWidgetData) as WidgetData?
                    var selectedValue = composer.rememberedValue()
                    if (selectedValue === empty) {
                        // With no widget data, presets[0] throws if the map was empty. Otherwise
                        // widgetData is cast to Preset, which throws if it is some other type.
                        selectedValue = RuntimeSupport.mutableStateOf((if (widgetData == null) presets[0] else widgetData) as Preset)
                        composer.updateRememberedValue(selectedValue)
                    }
                    val selectedPreset = selectedValue as MutableState<*>
                    var modeValue = composer.rememberedValue()
                    if (modeValue === empty) {
                        // The mode starts at DisplayMode.DEFAULT on first composition.
                        modeValue = RuntimeSupport.mutableStateOf(DisplayMode.DEFAULT)
                        composer.updateRememberedValue(modeValue)
                    }
                    val modeState = modeValue as MutableState<*>
                    var save = composer.rememberedValue()
                    if (save === empty) {
                        // Save reads the selection through StateLambda kind 18, and close uses the
                        // mode through kind 19. Both are remembered without keys because they
                        // capture stable remembered states.
                        save = StateLambda(selectedPreset, 18)
                        composer.updateRememberedValue(save)
                    }
                    val saveAction = save as () -> Any?
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateLambda(modeState, 19)
                        composer.updateRememberedValue(close)
                    }
                    EditorScaffold.show(editor, saveAction, close as () -> Any?,
                        ComposableLambdas.remember(-310063342, ContentLambda(selectedPreset, modeState, editor, presets, 7), composer),
                        composer, 3512)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                p1 as LazyGridItemScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This emits a section header inside a lazy grid item.
                    SectionHeaders.header(StringResources.stringResource(composer, 2131821007), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                // Settings editor. It builds a settings model from the widget data, splits it into
                // five saveable states, and syncs them back through a launched effect. It combines
                // them into derived views for the content and the save action.
                val editor = p1 as BaseWidgetEditor
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val widgetData = composer.consume(CommonLocals.LocalWidgetData) as WidgetData?
                    val target = composer.consume(CommonLocals.LocalWidgetTarget)!! as WidgetTarget
                    val atLeastApi28: Boolean
                    // The API level test is done once per run and passed into the feature
                    // initializer, the sync effect and the save action.
                    if (Build.VERSION.SDK_INT >= 28) {
                        atLeastApi28 = true
                    } else {
                        atLeastApi28 = false
                    }
                    val modelInputs = arrayOfNulls<Any>(0)
                    val dataChanged = composer.changedInstance(widgetData)
                    var modelInit = composer.rememberedValue()
                    val empty = Composers.Empty
                    // The initializer is rebuilt when widgetData is a different instance.
                    if (dataChanged || modelInit === empty) {
                        modelInit = DataLambda(widgetData, 3)
                        composer.updateRememberedValue(modelInit)
                    }
                    // This overload takes no explicit saver. Its inputs array is empty, so a
                    // stored or restored model is kept and the rebuilt initializer runs only when
                    // nothing is stored yet.
                    val settings = Saveables.rememberSaveable(modelInputs, modelInit as () -> Any?, composer, 0) as SettingsModel
                    val modeInputs = arrayOfNulls<Any>(0)
                    val modeSaver = CommonComposables.stateSaver()
                    // The mode, style, color and layout states each start from the settings model
                    // through SettingLambda kinds 1 to 4. Each initializer is rebuilt when
                    // settings is a different instance.
                    val modeChanged = composer.changedInstance(settings)
                    var modeInit = composer.rememberedValue()
                    if (modeChanged || modeInit === empty) {
                        modeInit = SettingLambda(settings, 1)
                        composer.updateRememberedValue(modeInit)
                    }
                    val modeState = Saveables.rememberSaveable(modeInputs, modeSaver, modeInit as () -> Any?, composer, 0) as MutableState<*>
                    val styleInputs = arrayOfNulls<Any>(0)
                    val styleSaver = CommonComposables.stateSaver()
                    val styleChanged = composer.changedInstance(settings)
                    var styleInit = composer.rememberedValue()
                    if (styleChanged || styleInit === empty) {
                        styleInit = SettingLambda(settings, 2)
                        composer.updateRememberedValue(styleInit)
                    }
                    val styleState = Saveables.rememberSaveable(styleInputs, styleSaver, styleInit as () -> Any?, composer, 0) as MutableState<*>
                    val colorInputs = arrayOfNulls<Any>(0)
                    val colorSaver = CommonComposables.stateSaver()
                    val colorChanged = composer.changedInstance(settings)
                    var colorInit = composer.rememberedValue()
                    if (colorChanged || colorInit === empty) {
                        colorInit = SettingLambda(settings, 3)
                        composer.updateRememberedValue(colorInit)
                    }
                    val colorState = Saveables.rememberSaveable(colorInputs, colorSaver, colorInit as () -> Any?, composer, 0) as MutableState<*>
                    val featureInputs = arrayOfNulls<Any>(0)
                    val featureSaver = CommonComposables.stateSaver()
                    // The feature state depends on both the model and the API flag. Both are
                    // checked with a non-short-circuit or, so both changed calls always run.
                    val featureChanged = composer.changedInstance(settings) or composer.changed(atLeastApi28)
                    var featureInit = composer.rememberedValue()
                    if (featureChanged || featureInit === empty) {
                        featureInit = FlagLambda(settings, atLeastApi28, 4)
                        composer.updateRememberedValue(featureInit)
                    }
                    val featureState = Saveables.rememberSaveable(featureInputs, featureSaver, featureInit as () -> Any?, composer, 0) as MutableState<*>
                    val layoutInputs = arrayOfNulls<Any>(0)
                    val layoutSaver = CommonComposables.stateSaver()
                    val layoutChanged = composer.changedInstance(settings)
                    var layoutInit = composer.rememberedValue()
                    if (layoutChanged || layoutInit === empty) {
                        layoutInit = SettingLambda(settings, 4)
                        composer.updateRememberedValue(layoutInit)
                    }
                    val layoutState = Saveables.rememberSaveable(layoutInputs, layoutSaver, layoutInit as () -> Any?, composer, 0) as MutableState<*>
                    // All seven checks run on every composition, because each changed call reads
                    // its own remembered entry in order.
                    val syncChanged = composer.changedInstance(settings) or composer.changed(modeState) or composer.changed(layoutState) or
                        composer.changed(styleState) or composer.changed(colorState) or composer.changed(featureState) or
                        composer.changed(atLeastApi28)
                    var syncEffect = composer.rememberedValue()
                    if (syncChanged || syncEffect === empty) {
                        // The sync block captures the settings, the API flag and all five states,
                        // in the order mode, layout, style, color, feature.
                        syncEffect = SettingsSyncEffect(settings, atLeastApi28, modeState, layoutState, styleState, colorState, featureState, null)
                        composer.updateRememberedValue(syncEffect)
                    }
                    val syncBlock = syncEffect as (Any?, Any?) -> Any?
                    RuntimeSupport.launchedEffect(syncBlock, settings, composer)
                    var combinedValue = composer.rememberedValue()
                    if (combinedValue === empty) {
                        // The derived view lists the same five states in a different order (mode,
                        // layout, color, style, feature), so constructor arguments must be matched
                        // by position, not by assumption.
                        combinedValue = RuntimeSupport.derivedStateOf(SettingsDerived(modeState, layoutState, colorState, styleState, featureState, 0))
                        composer.updateRememberedValue(combinedValue)
                    }
                    val combinedSettings = combinedValue as State<*>
                    var targetValue = composer.rememberedValue()
                    if (targetValue === empty) {
                        // targetSettings is created once from the target and combinedSettings, and
                        // recomputes whenever combinedSettings changes.
                        targetValue = RuntimeSupport.derivedStateOf(TargetStateLambda(4, target, combinedSettings))
                        composer.updateRememberedValue(targetValue)
                    }
                    val targetSettings = targetValue as State<*>
                    val dialogInputs = arrayOfNulls<Any>(0)
                    val dialogSaver = CommonComposables.stateSaver()
                    var dialogInit = composer.rememberedValue()
                    if (dialogInit === empty) {
                        dialogInit = CommonLambda(12)
                        composer.updateRememberedValue(dialogInit)
                    }
                    // The dialog state starts from CommonLambda kind 12 and has no dependency on
                    // the model.
                    val dialogState = Saveables.rememberSaveable(dialogInputs, dialogSaver, dialogInit as () -> Any?, composer, 384) as MutableState<*>
                    val savedInputs = arrayOfNulls<Any>(0)
                    val savedSaver = CommonComposables.stateSaver()
                    val savedChanged = composer.changedInstance(settings)
                    var savedInit = composer.rememberedValue()
                    if (savedChanged || savedInit === empty) {
                        savedInit = SettingLambda(settings, 0)
                        composer.updateRememberedValue(savedInit)
                    }
                    // savedState starts from SettingLambda kind 0 and is rebuilt only when
                    // settings changes instance.
                    val savedState = Saveables.rememberSaveable(savedInputs, savedSaver, savedInit as () -> Any?, composer, 0) as MutableState<*>
                    val saveChanged = composer.changed(atLeastApi28) or composer.changed(savedState)
                    var save = composer.rememberedValue()
                    if (saveChanged || save === empty) {
                        // The save action reads combinedSettings alongside the API flag and
                        // savedState. It is rebuilt when the flag or savedState changes.
                        save = SaveLambda(atLeastApi28, combinedSettings, savedState, 2)
                        composer.updateRememberedValue(save)
                    }
                    val saveAction = save as () -> Any?
                    val closeChanged = composer.changed(dialogState) or composer.changed(modeState)
                    var close = composer.rememberedValue()
                    if (closeChanged || close === empty) {
                        // The close action works with the dialog and mode states and is rebuilt
                        // when either changes.
                        close = PairLambda(dialogState, modeState, 3)
                        composer.updateRememberedValue(close)
                    }
                    // The content receives eleven values, including both derived views and every
                    // writable state.
                    EditorScaffold.show(editor, saveAction, close as () -> Any?,
                        ComposableLambdas.remember(1307848917,
                            SettingsContent(modeState, editor, targetSettings, dialogState, combinedSettings, target, featureState, savedState,
                                layoutState, styleState, colorState),
                            composer), composer, 3080)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                // Nothing is emitted in either case. When shouldExecute returns false, the group
                // is skipped; otherwise the body simply ends.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p1 as RowScope
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                // This is the same empty row content as kind 15.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> placeholderContent(p1, p2, p3)
            18 -> spacerContent(p1, p2, p3)
            19 -> switchContent(p1, p2, p3)
            20 -> animatedTextContent(p1, p2, p3)
            21 -> editorDialogContent(p1, p2, p3)
            22 -> mirrorForRtl(p1, p2, p3)
            23 -> measureStartPadding(p1, p2, p3)
            24 -> measureEndPadding(p1, p2, p3)
            25 -> filledTonalButtonLabel(p1, p2, p3)
            26 -> cardContent(p1, p2, p3)
            27 -> badgedBoxContent(p1, p2, p3)
            28 -> editorToolbarContent(p1, p2, p3)
            else -> {
                // This fallback matches kind 0 except that the fourth padding value, 15f, is the
                // non-zero one. Like kind 0, it renders without any skip check.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val text = StringResources.stringResource(composer, 2131820920)
                val fontSize = J1_2.Y(14)
                val modifier = Sizes.fillMaxWidth(ModifierCompanion.Instance, 1.0f)
                val zero = 0f
                Texts.text(text, LayoutHelpers.paddingEach(modifier, zero, zero, zero, 15f), 0L, fontSize, null, null, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261100)
                Unit
            }
        }
    }

    /** Empty row-scoped slot content. */
    private fun placeholderContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        // Example: changed = 16 passes 0 and false, and changed = 17 passes 1 and true. Only a
        // false return leads to skipToGroupEnd, and no content is emitted in either case.
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Empty row-scoped slot content. */
    private fun spacerContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        // This has the same shape as placeholderContent, with an empty body and only the skip
        // decision.
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Shows a snackbar for the given snackbar data. */
    private fun switchContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val data = p1 as SnackbarData
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // The snackbar data is compared with changed rather than changedInstance, and the
            // result is merged as 4 if it differs, 2 if not.
            changed = changed or (if ((p2 as ComposerImpl).changed(data)) 4 else 2)
        }
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Masking with 0xe forwards the data's flag bits 1 to 3, so the snackbar can use the
            // same comparison result.
            Snackbars.snackbar(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe, 510)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Centered 14sp text shown inside an AnimatedVisibility. */
    private fun animatedTextContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int
        // There is no skip check and no modifier, and the flags differ from kind 0's, matching the
        // absence of a modifier argument.
        Texts.text(StringResources.stringResource(composer, 2131820900), null, 0L, J1_2.Y(14), null, null, 0L, TextAlignment(3), 0L, 0,
            false, 0, 0, null, null, composer, 24576, 0, 261102)
        return Unit
    }

    /** Editor scaffold backed by a saveable state created from the current widget data. */
    private fun editorDialogContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is like kind 4 without the loading and initialisation states. It takes saveable
        // data from the widget data and passes it to PhotoEditorContent inside the scaffold.
        val editor = p1 as BaseWidgetEditor
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
        }
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val widgetData = composer.consume(CommonLocals.LocalWidgetData) as WidgetData?
            val inputs = arrayOfNulls<Any>(0)
            val dataChanged = composer.changedInstance(widgetData)
            var dataInit = composer.rememberedValue()
            val empty = Composers.Empty
            if (dataChanged || dataInit === empty) {
                dataInit = DataLambda(widgetData, 4)
                composer.updateRememberedValue(dataInit)
            }
            // With an empty inputs array, the stored data survives later widgetData changes even
            // though the initializer is rebuilt.
            val data = Saveables.rememberSaveable(inputs, dataInit as () -> Any?, composer, 0) as MutableState<*>
            val saveChanged = composer.changed(data)
            var save = composer.rememberedValue()
            if (saveChanged || save === empty) {
                // Save is rebuilt whenever the data state changes and uses StateLambda kind 23.
                save = StateLambda(data, 23)
                composer.updateRememberedValue(save)
            }
            val saveAction = save as () -> Any?
            var close = composer.rememberedValue()
            if (close === empty) {
                // Close is remembered once with no key and captures none of this body's state.
                close = NoArgLambda(11)
                composer.updateRememberedValue(close)
            }
            EditorScaffold.show(editor, saveAction, close as () -> Any?,
                ComposableLambdas.remember(-1127303946, PhotoEditorContent(editor, data, 1), composer), composer, 3464)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Mirrors the modifier horizontally in right-to-left layouts. */
    private fun mirrorForRtl(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as ComposerImpl
        p3 as Int
        // The replace group wraps the layout-direction read, and it is closed before returning in
        // both cases.
        composer.startReplaceGroup(1051515686)
        // In right-to-left layouts the modifier is scaled by -1 on x and 1 on y, which flips it
        // horizontally. In left-to-right layouts the same modifier is returned unchanged.
        val mirrored = if (composer.consume(PlatformLocals.LocalLayoutDirection) == LayoutDirection.Rtl) Transforms.scale(modifier, -1.0f, 1.0f) else modifier
        composer.end(false)
        return mirrored
    }

    /** Layout that measures with a horizontal inset and drops it from the reported width. */
    private fun measureStartPadding(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // The horizontal inset is rounded to pixels, then doubled. Example: with an inset of 8 px,
        // total is 16. A child measured 216 wide is reported as 200, and its height is unchanged.
        val inset = scope.roundToPx(InsetDefaults.horizontal)
        val packed = constraints.value
        val total = inset * 2
        // The constraints are offset by total on the horizontal axis only, before measuring the
        // child.
        val placeable = measurable.measure(ConstraintOps.offset(packed, total, 0))
        val height = placeable.height
        val width = placeable.width - total
        // The placement receives the inset, the axis flag 0 and the measured child. Kind 24 passes
        // 1 instead.
        val placement = InsetPlacement(inset, 0, placeable)
        return scope.layout(width, height, emptyMap<Any?, Any?>(), placement)
    }

    /** Layout that measures with a vertical inset and drops it from the reported height. */
    private fun measureEndPadding(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // This is the vertical counterpart of measureStartPadding. Example: with an inset of 6 px,
        // total is 12, and a child 112 tall is reported as 100.
        val inset = scope.roundToPx(InsetDefaults.vertical)
        val packed = constraints.value
        val total = inset * 2
        // Only the vertical axis of the constraints is offset by total, and the width passes
        // through unchanged.
        val placeable = measurable.measure(ConstraintOps.offset(packed, 0, total))
        val height = placeable.height - total
        val width = placeable.width
        val placement = InsetPlacement(inset, 1, placeable)
        return scope.layout(width, height, emptyMap<Any?, Any?>(), placement)
    }

    /** Slot label of the secondary (filled-tonal) button. */
    private fun filledTonalButtonLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The style is labelLarge from LocalTypography, and every other text argument is a
            // placeholder.
            Texts.text(StringResources.stringResource(composer, 2131820812), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(TypographyLocals.LocalTypography) as Typography).labelLarge, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Slot body of the info card: an icon and a label in a row. */
    private fun cardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The row fills the width with 20 padding. Its children are spaced 12 apart and
            // centered horizontally, and are centered vertically.
            val modifier = LayoutHelpers.paddingAll(Sizes.fillMaxWidth(ModifierCompanion.Instance, 1.0f), 20f)
            val policy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12f, Alignments.centerHorizontally), Alignments.centerVertically,
                composer, 54)
            // The key hash, local map and materialized modifier are gathered before the node
            // opens, because the setters below write them onto it.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // When the composer is inserting, a new node is created from the factory. Otherwise
            // the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Setters run after the node is opened and before the children are emitted, so the
            // children are laid out under this measure policy.
            RuntimeSupport.set(NodeSetters.setMeasurePolicy, policy, composer)
            RuntimeSupport.set(NodeSetters.setLocalMap, localMap, composer)
            RuntimeSupport.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
            RuntimeSupport.runOnNode(composer, NodeSetters.applyOnDeactivated)
            RuntimeSupport.set(NodeSetters.setModifier, materialized, composer)
            val icon = IconVectors.cardIcon()
            val colorLocal = ColorSchemeLocals.LocalColorScheme
            // The icon tint and the label color both read onSurfaceVariant from LocalColorScheme,
            // so they stay matched.
            Icons.icon(icon, null, null, (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, composer, 48, 4)
            val label = StringResources.stringResource(composer, 2131820711)
            val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).titleSmall
            Texts.text(label, null, (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, style, composer, 0, 0, 131066)
            // This closes the node opened by startReusableNode, after both children have been
            // emitted.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Empty slot content of a badged box. */
    private fun badgedBoxContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as BoxScope
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        // A badged box whose content is always empty; only the skip decision is made.
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Shows the toolbar editor screen for the given editor. */
    private fun editorToolbarContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val editor = p1 as BaseWidgetEditor
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // The editor flags are merged exactly as in kind 4, using changedInstance when bit 8
            // is set.
            changed = changed or (if (if ((changed and 8) == 0) (p2 as ComposerImpl).changed(editor) else (p2 as ComposerImpl).changedInstance(editor)) 4 else 2)
        }
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The cast throws if the editor is not a ToolbarEditor. The flags keep bits 1 to 3 and
            // set bit 8, the bit that the checks in this class read to choose changedInstance over
            // changed.
            ToolbarEditorScreen.show(editor as ToolbarEditor, composer, (changed and 0xe) or 8)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
