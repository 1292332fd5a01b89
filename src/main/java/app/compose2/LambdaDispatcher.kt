/*
 * Acts as a single three-argument function object whose behaviour is chosen by caseIndex at
 * construction, with capture supplying the one value each branch works on. Most branches are
 * composable bodies that read a ComposerImpl from the second argument and change flags from the
 * third, then either emit UI or skip to the end of their group. Other branches are layout measure
 * policies that receive a MeasureScope, Measurable and Constraints, or plain callbacks for pointer
 * input, cancellation, release, selection and route building. Branch 7 builds a new
 * LambdaDispatcher with index 8 as its measure policy, so the two branches cooperate through a
 * shared TextFieldSize.
 */
package app.compose2

import activity.BackHandlers
import android.content.Intent
import app.billing.PurchaseViewModel
import buttons.ShortcutButtons
import calendar.CalendarColors
import calendar.CalendarPreview
import callbacks.DismissLambda
import channels.ReleasableResource
import com.revenuecat.purchases.models.SubscriptionOption
import composable.ComposableLambdas
import content.WidgetContent
import core.RouteBuilder
import core.SizedLayouts
import entries.EntryItem
import errors.CancellationHandler
import flow.StateFlows
import font.FontFamilyResolver
import font.FontFamilyResolverImpl
import font.FontWeight
import geometry.Offset
import gestures.Orientation
import glance.SizeConversions
import graphics.Colors
import helpers.ManagerLambda
import holders.ContentHolder
import input.TextFieldValue
import app.intent.LaunchIntents
import lambdas.ContentLambda
import lambdas.ModifierLambda
import layout.BoxScope
import layout.PlacementLambda
import layout.SizeModifiers
import layout.Spacers
import listing.ListEntry
import locals.ProvidedValue
import material.SliderColors
import material.SliderDefaults
import material.SliderLines
import material.SliderState
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.LayoutModifiers
import measure.Measurable
import measure.MeasureScope
import modifier.ComposedModifiers
import modifier.Modifier
import modifier.ModifierCompanion
import navigation.CollectionNavType
import app.navigation.NavBackStackEntry
import app.navigation.NavType
import platform.CompositionLocals
import pointer.PointerInputChange
import preview.PreviewRenderer
import resources.StringResources
import app.option.LoadResult
import result.Success
import routes.ParamType
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import saveable.SaveableStateHolders
import selection.SelectionManager
import semantics.SelectionSemantics
import serialization.Serializer
import sheet.EntryCallback
import sheet.EntryEffect
import sheet.RetainedEntryProducer
import sheet.SheetContentHosts
import sheet.SheetNavigator
import shortcut.ShortcutConfig
import sizing.SizeLambda
import styles.CalendarStyleConfig
import styles.PrimaryStyleConfig
import styles.SecondaryStyleConfig
import text.TextFunctions
import text.TextStyle
import textfield.HandleState
import textfield.TextFieldSize
import textfield.TextFieldSizes
import unit.Constraints
import unit.ConstraintsFunctions
import unit.Density
import unit.Dp
import unit.DpSize
import unit.IntSize
import unit.LayoutDirection
import widgetdata.WidgetInfo
import widgets.WidgetCards
import kotlin.math.max
import kotlin.math.min

/**
 * Several composable, layout and callback lambdas merged into one class.
 * [caseIndex] selects the body to run and [capture] holds the value that body captured.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val capture: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Sentinel returned by rememberedValue for an unfilled slot; every remember block below
        // compares against it by identity to detect a first composition.
        val empty = ComposerCompanion.Empty
        // Any caseIndex outside 0 through 21 falls through to the else branch rather than failing.
        when (caseIndex) {
            0 -> {
                val flags = p3 as Int
                val composer = p2 as ComposerImpl
                // The body runs only when shouldExecute approves, given bit 0 of flags and whether
                // flags masked with 0x11 equals 16; otherwise skipToGroupEnd keeps the slot table
                // aligned without emitting anything.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    ItemRows.ItemRow((capture as ListEntry).item, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Converts the pointer change position into an Offset and hands it to the captured
                // callback; nothing is returned besides Unit.
                val change = p2 as PointerInputChange
                (capture as (Offset) -> Unit).invoke(Offset(change.position))
                return Unit
            }
            2 -> {
                val flags = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Starts from the default label; it is replaced only when the offering has
                    // loaded successfully and its first pricing phase is free.
                    var label = StringResources.stringResource(composer, 2131820990)
                    val result = ComposeRuntime.collectAsState((capture as PurchaseViewModel).offering, composer).value as LoadResult?
                    if (result == null) {
                        // Both outcomes open a replace group with a distinct key so the slot table
                        // stays consistent whether or not the result has loaded; the matching end
                        // call follows the if.
                        composer.startReplaceGroup(-469148323)
                    } else {
                        composer.startReplaceGroup(-469148322)
                        if (result is Success) {
                            // A free first pricing phase switches the label
                            val phase = (result.option as SubscriptionOption).pricingPhases.firstOrNull()
                            val price = phase?.price
                            // For example amountMicros 0 selects the alternative label, while
                            // 990000 or a missing price keeps the default one.
                            if (price != null && price.amountMicros == 0L) {
                                composer.startReplaceGroup(1060313402)
                                label = StringResources.stringResource(composer, 2131820957)
                            } else {
                                composer.startReplaceGroup(1055642508)
                            }
                            composer.end(false)
                        }
                    }
                    composer.end(false)
                    Texts.Text(
                        label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyLocals.LocalTypography) as Typography).labelLarge, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val size = p1 as DpSize
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                // When bits 1 to 2 are both clear the caller gave no change information for size,
                // so the composer is asked whether the packed size changed: 4 marks changed and 2
                // marks unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(size.packedValue)) 4 else 2)
                }
                // With incoming flags 16 and an unchanged size, flags becomes 18, so the mask test
                // yields false and the body may be skipped; flags 0 with a changed size becomes 4
                // and forces execution.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val widgetSize = SizeConversions.toSize(size.packedValue)
                    val widgetContent = capture as WidgetContent
                    // The sized layout receives a remembered composable lambda that captures both
                    // the widget content and the original DpSize.
                    SizedLayouts.SizedLayout(
                        widgetSize,
                        null,
                        ComposableLambdas.rememberComposableLambda(902607353, ContentLambda(9, widgetContent, size), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val size = p1 as DpSize
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(size.packedValue)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Picks the launch intent by the shortcut type ordinal: 0 builds a fresh
                    // intent, 1 reuses a cached one, and any other ordinal throws.
                    val intent: Intent = when ((capture as ShortcutConfig).type.ordinal) {
                        0 -> LaunchIntents.buildIntent()
                        1 -> LaunchIntents.cachedIntent
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Shifting flags left by 3 and masking with 0x70 moves the size change bits
                    // into the slot of the second parameter, where size is passed; flags 4 becomes
                    // 32.
                    ShortcutButtons.ShortcutButton(null, size, intent, false, composer, (flags shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val flags = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Renders the captured widget info as a card; the remaining arguments are
                    // passed as null and defaults.
                    WidgetCards.WidgetCard(capture as WidgetInfo, null, null, composer, 8, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Only bits 1 to 3, the change information for the entry item, are forwarded to
                // the captured composable; the force bit and other bits are dropped.
                val flags = p3 as Int
                (capture as (EntryItem, Composer, Int) -> Unit).invoke(p1 as EntryItem, p2 as Composer, flags and 0xe)
                return Unit
            }
            7 -> {
                val composer = p2 as ComposerImpl
                // Every rememberedValue call below reads the next positional slot, so the four
                // remember blocks must keep this order across compositions.
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                val fontFamilyResolver = composer.consume(CompositionLocals.LocalFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                val style = capture as TextStyle
                // The style is re-resolved against the layout direction only when either input
                // changed or the slot is still empty.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var remembered = composer.rememberedValue()
                if (styleChanged || remembered === empty) {
                    remembered = TextFunctions.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(remembered)
                }
                val resolvedStyle = remembered as TextStyle
                val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                // The resolver returns a State whose value is the typeface; it falls back to
                // FontWeight.Normal and fixed defaults when the span style leaves weight, style or
                // synthesis unset.
                if (resolverChanged || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    rememberedTypeface = (fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle?.value ?: 0,
                        spanStyle.fontSynthesis?.value ?: 65535,
                    )
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typeface = rememberedTypeface as State<*>
                var rememberedSize = composer.rememberedValue()
                // The TextFieldSize holder is created once and afterwards only mutated in place,
                // so later compositions reuse the same instance.
                if (rememberedSize === empty) {
                    val typefaceValue = typeface.value
                    val newSize = TextFieldSize()
                    rememberedSize = newSize
                    newSize.layoutDirection = layoutDirection
                    newSize.density = density
                    newSize.fontFamilyResolver = fontFamilyResolver
                    // The first pass stores the unresolved style, so the comparison below replaces
                    // it with resolvedStyle whenever the two differ.
                    newSize.style = style
                    newSize.typeface = typefaceValue
                    newSize.minSize = TextFieldSizes.computeSizeForDefaultText(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedSize)
                }
                val fieldSize = rememberedSize as TextFieldSize
                // Reads the typeface state again so a typeface that finished loading after the
                // holder was created triggers a recomputation below.
                val typefaceValue = typeface.value
                // Recompute the minimum size whenever one of its inputs changed
                if (layoutDirection != fieldSize.layoutDirection || density != fieldSize.density ||
                    fontFamilyResolver != fieldSize.fontFamilyResolver || resolvedStyle != fieldSize.style ||
                    typefaceValue != fieldSize.typeface
                ) {
                    fieldSize.layoutDirection = layoutDirection
                    fieldSize.density = density
                    fieldSize.fontFamilyResolver = fontFamilyResolver
                    fieldSize.style = resolvedStyle
                    fieldSize.typeface = typefaceValue
                    fieldSize.minSize = TextFieldSizes.computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
                }
                // Because fieldSize is the same remembered instance on every pass, the measure
                // policy is normally created once and reads the latest minSize at measure time.
                val sizeChanged = composer.changedInstance(fieldSize)
                var measurePolicy = composer.rememberedValue()
                if (sizeChanged || measurePolicy === empty) {
                    // Branch 8 of this class serves as the measure policy, with the size holder as
                    // its capture.
                    measurePolicy = LambdaDispatcher(fieldSize, 8)
                    composer.updateRememberedValue(measurePolicy)
                }
                // Returns the layout modifier itself instead of Unit; the replace group opened at
                // the top is closed before returning.
                val result = LayoutModifiers.layout(ModifierCompanion.Default, measurePolicy as Function3<Any?, Any?, Any?, Any?>)
                composer.end(false)
                return result
            }
            8 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // minSize packs the width in the high 32 bits and the height in the low 32 bits.
                val minSize = (capture as TextFieldSize).minSize
                val packed = constraints.value
                val minWidth = Constraints.minWidth(packed)
                val bounds = constraints.value
                // Each packed dimension is clamped into the incoming range and passed as the new
                // minimum width and height; for example a minimum width of 120 under constraints
                // of 0 to 100 becomes 100.
                val placeable = measurable.measure(
                    Constraints.copy(
                        packed,
                        (minSize shr 32).toInt().coerceIn(minWidth, Constraints.maxWidth(bounds)),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(bounds), Constraints.maxHeight(bounds)),
                        0,
                        10,
                    ),
                )
                // The layout takes the measured size of the child and places it through a
                // placement lambda with index 9.
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 9))
            }
            9 -> {
                // Returns whether the requested selection was applied
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                val semantics = capture as SelectionSemantics
                // Offsets given in transformed text space are mapped back to the original text
                // before any comparison or bounds check.
                if (!relativeToOriginal) {
                    start = semantics.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = semantics.offsetMapping.transformedToOriginal(end)
                }
                // Stays false when selection is disabled, when the requested range equals the
                // current one, or when it falls outside the text.
                var applied = false
                if (semantics.enabled) {
                    val selection = semantics.value.selection
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32 bits.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // With text of length 5, start 2 and end 7 fail this check, so the toolbar
                        // and handles are hidden and false is returned.
                        if (min(start, end) >= 0 && max(start, end) <= semantics.value.annotatedString.text.length) {
                            // A non-collapsed range given in transformed offsets enters selection
                            // mode; a collapsed cursor or an original-offset request hides the
                            // toolbar and handles instead.
                            if (!relativeToOriginal && start != end) {
                                semantics.manager.enterSelectionMode(true)
                            } else {
                                val manager = semantics.manager
                                manager.setShowFloatingToolbar(false)
                                manager.setHandleState(HandleState.None)
                            }
                            val onValueChange = semantics.state.onValueChange
                            val text = semantics.value.annotatedString
                            val range = TextFunctions.textRange(start, end)
                            // The new value keeps the current annotated text and replaces only the
                            // selection range.
                            onValueChange.invoke(TextFieldValue(text, range, null))
                            applied = true
                        } else {
                            val manager = semantics.manager
                            manager.setShowFloatingToolbar(false)
                            manager.setHandleState(HandleState.None)
                        }
                    }
                }
                return applied
            }
            10 -> {
                (capture as CancellationHandler).invoke(p1 as Throwable)
                return Unit
            }
            11 -> {
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                var rememberedSize = composer.rememberedValue()
                if (rememberedSize === empty) {
                    // The size state starts at IntSize(0L) and is shared by the provider and the
                    // callback created below.
                    rememberedSize = ComposeRuntime.mutableStateOf(IntSize(0L))
                    composer.updateRememberedValue(rememberedSize)
                }
                val sizeState = rememberedSize as MutableState<*>
                val manager = capture as SelectionManager
                val managerChanged = composer.changedInstance(manager)
                var rememberedProvider = composer.rememberedValue()
                // The provider is rebuilt only when the selection manager instance changes, so it
                // keeps the same size state.
                if (managerChanged || rememberedProvider === empty) {
                    rememberedProvider = ManagerLambda(25, manager, sizeState)
                    composer.updateRememberedValue(rememberedProvider)
                }
                val provider = rememberedProvider as () -> Any?
                val densityChanged = composer.changed(density)
                var rememberedCallback = composer.rememberedValue()
                // The callback depends on density, so a density change replaces it while the size
                // state stays the same.
                if (densityChanged || rememberedCallback === empty) {
                    rememberedCallback = SizeLambda(density, sizeState, 1)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val callback = rememberedCallback as (Any?) -> Any?
                val result = ComposedModifiers.composed(p1 as Modifier, ModifierLambda(12, callback, provider))
                // Closes the replace group opened at the top of this branch before returning the
                // composed modifier.
                composer.end(false)
                return result
            }
            12 -> {
                val size = p1 as DpSize
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(size.packedValue)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val preview = CalendarPreview.INSTANCE
                    val packedSize = size.packedValue
                    val style = capture as CalendarStyleConfig
                    // Each of the four stored ARGB ints is converted to a color and then passed in
                    // order into CalendarColors.
                    val first = Colors.fromArgb(style.firstColor)
                    val second = Colors.fromArgb(style.secondColor)
                    val third = Colors.fromArgb(style.thirdColor)
                    val fourth = Colors.fromArgb(style.fourthColor)
                    // Keeps the size change bits from bits 1 to 3 and adds fixed bits for the
                    // other arguments.
                    preview.Content(packedSize, CalendarColors(first, second, third, fourth), null, true, composer, (flags and 0xe) or 0x6c00, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val size = p1 as DpSize
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(size.packedValue)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Same skip logic as branch 3; the primary preview gets the packed size, the
                    // captured settings and the size change bits.
                    PreviewRenderer.INSTANCE.primaryPreview(size.packedValue, (capture as PrimaryStyleConfig).settings, composer, (flags and 0xe) or 0x180)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val size = p1 as DpSize
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(size.packedValue)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Mirrors branch 13 but renders the secondary preview from the secondary style
                    // settings.
                    PreviewRenderer.INSTANCE.secondaryPreview(size.packedValue, (capture as SecondaryStyleConfig).settings, composer, (flags and 0xe) or 0x180)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as NavType
                // Called once per route argument with its index, name and type, and appends that
                // argument to the builder.
                val builder = capture as RouteBuilder
                // Collection and optional arguments go into the query, the rest into the path
                val paramType = if (navType !is CollectionNavType &&
                    !(builder.serializer as Serializer<*>).descriptor.isElementOptional(index)
                ) {
                    // For example a required non-collection argument named id turns path home into
                    // home/{id}.
                    ParamType.PATH
                } else {
                    // Arguments whose type is a collection, or whose descriptor element is
                    // optional, become query parameters with a {name} placeholder value.
                    ParamType.QUERY
                }
                when (paramType) {
                    ParamType.PATH -> builder.path = (builder.path as String) + "/" + ("{" + argName + "}")
                    ParamType.QUERY -> builder.addQuery(argName, "{" + argName + "}")
                }
                return Unit
            }
            16 -> {
                val scope = p1 as BoxScope
                var flags = p3 as Int
                val composer = p2 as ComposerImpl
                // Same change detection as the sized branches, but keyed on the BoxScope instance.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val holder = SaveableStateHolders.rememberSaveableStateHolder(composer)
                    val navigator = capture as SheetNavigator
                    // When the navigator is not attached, empty flows stand in for transitions and
                    // back stack, so the host renders with no entry.
                    val transitions = ComposeRuntime.collectAsState(
                        if (navigator.isAttached.value as Boolean) {
                            navigator.navigatorState().transitionsInProgress
                        } else {
                            StateFlows.mutableStateFlow(emptySet<Any?>())
                        },
                        composer,
                    )
                    val backStack = if (navigator.isAttached.value as Boolean) {
                        navigator.navigatorState().backStack
                    } else {
                        StateFlows.mutableStateFlow(emptyList<Any?>())
                    }
                    // The producer is remembered per navigator instance so produceState keeps
                    // running the same coroutine body across recompositions.
                    val navigatorChanged = composer.changedInstance(navigator)
                    var rememberedProducer = composer.rememberedValue()
                    if (navigatorChanged || rememberedProducer === empty) {
                        rememberedProducer = RetainedEntryProducer(navigator, null)
                        composer.updateRememberedValue(rememberedProducer)
                    }
                    // The produced state holds the entry to keep on screen and is recomputed from
                    // the back stack flow.
                    val retainedEntry = ComposeRuntime.produceState(backStack, rememberedProducer as Function2<Any?, Any?, Any?>, composer, 6)
                    // Distinct replace group keys for the two outcomes keep the slot layout stable
                    // when an entry appears or disappears.
                    if (retainedEntry.value as NavBackStackEntry? != null) {
                        composer.startReplaceGroup(-1040649768)
                        val entry = retainedEntry.value as NavBackStackEntry?
                        val effectChanged = composer.changedInstance(navigator)
                        var rememberedEffect = composer.rememberedValue()
                        if (effectChanged || rememberedEffect === empty) {
                            rememberedEffect = EntryEffect(navigator, null)
                            composer.updateRememberedValue(rememberedEffect)
                        }
                        // The effect is keyed on the retained entry, so it restarts each time that
                        // entry changes.
                        ComposeRuntime.LaunchedEffect(rememberedEffect as Function2<Any?, Any?, Any?>, entry, composer)
                        // The back callback is rebuilt when the navigator instance or the retained
                        // entry state changes.
                        val backChanged = composer.changedInstance(navigator) or composer.changed(retainedEntry)
                        var rememberedBack = composer.rememberedValue()
                        if (backChanged || rememberedBack === empty) {
                            rememberedBack = DismissLambda(5, navigator, retainedEntry)
                            composer.updateRememberedValue(rememberedBack)
                        }
                        BackHandlers.BackHandler(false, rememberedBack as () -> Any?, composer, 0, 1)
                    } else {
                        composer.startReplaceGroup(-1047585274)
                    }
                    composer.end(false)
                    // Reads the retained entry again after the group; it may be null, in which
                    // case the host receives no entry.
                    val entry = retainedEntry.value as NavBackStackEntry?
                    val firstChanged = composer.changed(transitions) or composer.changedInstance(navigator)
                    var rememberedFirst = composer.rememberedValue()
                    if (firstChanged || rememberedFirst === empty) {
                        // The two callbacks differ only by the final index, 0 or 1, and both are
                        // rebuilt when the transitions state or the navigator changes.
                        rememberedFirst = EntryCallback(navigator, transitions, 0)
                        composer.updateRememberedValue(rememberedFirst)
                    }
                    val firstCallback = rememberedFirst as (Any?) -> Any?
                    val secondChanged = composer.changed(transitions) or composer.changedInstance(navigator)
                    var rememberedSecond = composer.rememberedValue()
                    if (secondChanged || rememberedSecond === empty) {
                        rememberedSecond = EntryCallback(navigator, transitions, 1)
                        composer.updateRememberedValue(rememberedSecond)
                    }
                    val secondCallback = rememberedSecond as (Any?) -> Any?
                    SheetContentHosts.SheetContentHost(
                        scope, entry, navigator.sheetState, holder, firstCallback, secondCallback, composer, (flags and 0xe) or 0x200,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Releases the captured resource; the arguments are ignored.
            17 -> {
                (capture as ReleasableResource).release()
                return Unit
            }
            18 -> {
                val flags = p3 as Int
                val composer = p2 as ComposerImpl
                // Runs the captured composable with flags 0 when allowed, otherwise skips the
                // group.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    (capture as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as MeasureScope
                // The child is measured with the incoming constraints unchanged.
                val placeable = (p2 as Measurable).measure((p3 as Constraints).value)
                // When this comparison holds, the thumb offset is half of the cross size of the
                // child, its width for a vertical slider and its height otherwise; otherwise the
                // value is rounded to pixels.
                val thumbOffset = if (Dp.areEqual(Float.NaN, Float.NaN)) {
                    if ((capture as SliderState).orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                // The thumb offset is published as an alignment line value so parents can align to
                // the thumb.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(SliderLines.thumbLine to thumbOffset),
                    PlacementLambda(placeable, 12),
                )
            }
            20 -> {
                val state = p1 as SliderState
                val composer = p2 as Composer
                val flags = p3 as Int
                // Draws the default slider track with the captured colors, forwarding the state
                // change bits plus fixed bits.
                SliderDefaults.INSTANCE.Track(state, null, capture as SliderColors, null, null, 0.0f, 0.0f, composer, (flags and 0xe) or 0x30000030)
                return Unit
            }
            21 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The thickness is read from the captured provider at measure time, so a change is
                // picked up without rebuilding the policy.
                val thickness = ((capture as () -> Any?).invoke() as Dp).value
                val packed = constraints.value
                // An unset thickness gives 0 pixels; any value is then clamped into the allowed
                // height range of the constraints.
                val minHeight = ConstraintsFunctions.constrainHeight(
                    if (!Dp.areEqual(thickness, Float.NaN)) scope.roundToPx(thickness) else 0,
                    packed,
                )
                // The clamped value becomes the new minimum height while the other bounds are
                // kept.
                val placeable = measurable.measure(Constraints.copy(constraints.value, 0, 0, minHeight, 0, 11))
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 13))
            }
            else -> {
                val composer = p2 as Composer
                // Provides no composition locals, so the captured content runs in the current
                // locals, followed by a spacer of height 4f.
                ComposeRuntime.CompositionLocalProvider(emptyArray<ProvidedValue<*>>(), (capture as ContentHolder).content, composer, 0)
                Spacers.Spacer(SizeModifiers.height(ModifierCompanion.Default, 4f), composer)
                return Unit
            }
        }
    }
}
