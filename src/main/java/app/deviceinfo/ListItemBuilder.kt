/*
 * Builds the content for one preview item, chosen by kind. Every branch first casts the three
 * arguments to an item scope, a composer and a flags int. When the composer asks for the body to
 * run, the branch builds or remembers sample palette, calendar or clock data. It then remembers a
 * click handler that is rebuilt only when its inputs change, and hands both, with the shared state
 * and viewModel, to a preview card or a section renderer. Otherwise the branch skips the group so
 * the earlier output stays.
 */
package app.deviceinfo

import Bc.Function0
import Bc.Function2
import Bc.Function3
import Ic.ColorUtils
import L.LazyItemScope
import L.ListState
import L0.ColorKt
import L0.Color2
import app.navigation.PendingResult
import com.google.android.gms.internal.play_billing.m0_2
import e4.GlanceActions
import mc.Unit
import nc.ByteUtil
import p0.ComposerEmpty
import p0.Composer2
import p0.ComposeUtils
import p0.MutableState
import Q8.SimpleTwoTonePalette
import Q8.TwoTonePaletteFactory
import Cb.AppUsageWidget
import Da.ScreenContentRouter
import Va.SimpleCalendarData
import Ua.CalendarWidget
import Xa.CalendarWidgetConfig
import Ya.CalendarWidget as CalendarWidgetInstance
import app.clockwidget.CalendarWidget as CalendarWidgetConfigured
import calendar.palette2.CalendarSTNData
import calendar.palette2.CalendarStnPalette
import calendar.palette2.PaletteTypeFactory
import d7.PreviewCards
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBgList
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyleList
import clock.material3.bean.M3AnalogDialList
import clockwidget.AnalogColors
import clockwidget.AnalogDialList
import clockwidget.AnalogHandList
import clockwidget.AnalogStn
import x0.ComposableLambdas
import app.calendar.ui.ItemClickAction
import app.calendar.ui.ItemContent
import app.calendar.ui.StnItemClickAction
import app.calendar.ui.StnItemContent
import app.clock.ClockPageContent
import Ba.DispatchFunction
import Ba.ComposeLambdaHolder

/**
 * One instance serves one branch of invoke, fixed by kind; state and viewModel are passed into
 * whatever that branch renders and into its click handler.
 */
class ListItemBuilder(
    val state: ListState,
    val viewModel: PendingResult,
    val kind: Int,
) : Function3 {
    /**
     * Takes the same three values with viewModel and state swapped, and forwards them to the
     * primary constructor.
     */
    constructor(viewModel: PendingResult, state: ListState, kind: Int) : this(state, viewModel, kind)

    /**
     * p1 is cast but not used afterwards; a wrong argument type in any position fails with
     * ClassCastException before anything is composed.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val itemScope = p1 as LazyItemScope
        val flags = p3 as Int
        val composer = p2 as Composer2
        when (kind) {
            0 -> {
                // When shouldExecute is false, the else branch calls skipToGroupEnd, so nothing is
                // rebuilt and the composer keeps what it drew last time.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The EMPTY sentinel marks the first composition; after that the same palette
                    // instance is returned on every run, so the palette is built once per item.
                    var palette = composer.rememberedValue()
                    if (palette === ComposerEmpty.EMPTY) {
                        palette = SimpleTwoTonePalette(TwoTonePaletteFactory.create("cf46631c", 30.0, 2))
                        composer.updateRememberedValue(palette)
                    }
                    // Receives the remembered palette plus state and viewModel; the remaining
                    // constants are passed through unchanged.
                    m0_2.c(
                        0L,
                        0L,
                        0.0f,
                        null,
                        0.0f,
                        AppUsageWidget.DEFAULT,
                        palette as SimpleTwoTonePalette,
                        state,
                        viewModel,
                        composer,
                        (AppUsageWidget.SIZE shl 15) or 0x200000,
                        31,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Unlike kind 0, the palette and data here are built again on every run, so
                    // whether the click handler below is rebuilt depends on how composer.changed
                    // compares the new data with the previous one.
                    val palette = android.support.v4.media.session.b_2.x(1.0, 0, 0, "ac9f5597")
                    val data = SimpleCalendarData(false, palette)
                    val backgroundColor = ColorKt.fromArgb(palette.colors.primary)
                    // The predicate's result is cast to Boolean, so a non-Boolean return throws;
                    // the value becomes the card's sixth argument.
                    val highlightToday = CalendarWidget.INSTANCE.predicate.invoke(data) as Boolean
                    // Uses or rather than ||, so both changed checks run on every execution and
                    // neither is skipped when the first already reports a change.
                    val changed = composer.changed(viewModel) or composer.changed(data)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt on the first composition or when viewModel or data
                    // differ; otherwise the remembered instance is reused.
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        onClick = ItemClickAction(viewModel, data, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The content lambda is remembered under a fixed integer key and draws
                    // ItemContent from the same data and state.
                    PreviewCards.previewCard(
                        backgroundColor,
                        0L,
                        2.0f,
                        null,
                        0.0f,
                        highlightToday,
                        false,
                        onClick as Function0,
                        ComposableLambdas.rememberComposableLambda(1668862042, ItemContent(data, state, 0), composer),
                        composer,
                        100663680,
                        90,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Kind 2 reads two remembered slots in this order, the data and then the
                    // colour, and the casts below assume each slot holds what was stored in it.
                    var data = composer.rememberedValue()
                    if (data === ComposerEmpty.EMPTY) {
                        val paletteType = PaletteTypeFactory.create(3, 140.0)
                        val palette = CalendarStnPalette(140, paletteType, 3)
                        // Indexing entries() needs at least three dial entries and two hand
                        // entries, or it throws IndexOutOfBoundsException on the first
                        // composition.
                        val dial = AnalogDialList.entries()[2]
                        val hand = AnalogHandList.entries()[1]
                        val colors = AnalogColors(
                            ColorKt.toArgb(Color2.primaryColor),
                            ColorKt.toArgb(Color2.secondaryColor),
                        )
                        val stn = AnalogStn(dial, hand, colors)
                        // Built only once per item; later runs reuse this CalendarSTNData, so
                        // composer.changed(data) below compares the same instance each time.
                        data = CalendarSTNData(palette, stn, false, 12)
                        composer.updateRememberedValue(data)
                    }
                    data as CalendarSTNData
                    var color = composer.rememberedValue()
                    // Here the colour is stored as a plain Color2, while kind 3 stores it inside a
                    // MutableState, so the unwrapping at each branch's read must match what that
                    // branch stored.
                    if (color === ComposerEmpty.EMPTY) {
                        val colorValue = ColorKt.fromLong(4293454052L)
                        val boxedColor = Color2(colorValue)
                        composer.updateRememberedValue(boxedColor)
                        color = boxedColor
                    }
                    val backgroundColor = (color as Color2).value
                    val highlightToday = CalendarWidgetConfigured.INSTANCE.predicate.invoke(data) as Boolean
                    val changed = composer.changed(viewModel) or composer.changed(data)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        // Differs from kind 3 only in the last argument, 1 here and 0 there; the
                        // content lambda gets the same value.
                        onClick = StnItemClickAction(viewModel, data, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // Same card call as kind 1, but with 1.9f in place of 2.0f and a different
                    // trailing int.
                    PreviewCards.previewCard(
                        backgroundColor,
                        0L,
                        1.9f,
                        null,
                        0.0f,
                        highlightToday,
                        false,
                        onClick as Function0,
                        ComposableLambdas.rememberComposableLambda(-2032950831, StnItemContent(data, state, 1), composer),
                        composer,
                        100663686,
                        90,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    var data = composer.rememberedValue()
                    if (data === ComposerEmpty.EMPTY) {
                        val paletteType = PaletteTypeFactory.create(0, 100.0)
                        val palette = CalendarStnPalette(100, paletteType, 0)
                        // Takes the first dial entry and the third hand entry, unlike kind 2,
                        // which takes the third dial and the second hand.
                        val dial = ByteUtil.first(AnalogDialList.entries())
                        val hand = AnalogHandList.entries()[2]
                        val colors = AnalogColors(
                            ColorKt.toArgb(Color2.primaryColor),
                            ColorKt.toArgb(Color2.secondaryColor),
                        )
                        val stn = AnalogStn(dial, hand, colors)
                        // Passes true and 4 where kind 2 passes false and 12; the rest of the
                        // construction matches kind 2.
                        val created = CalendarSTNData(palette, stn, true, 4)
                        composer.updateRememberedValue(created)
                        data = created
                    }
                    data as CalendarSTNData
                    var color = composer.rememberedValue()
                    if (color === ComposerEmpty.EMPTY) {
                        val colorValue = ColorKt.fromLong(4293454052L)
                        color = ComposeUtils.mutableStateOf(Color2(colorValue))
                        composer.updateRememberedValue(color)
                    }
                    val backgroundColor = ((color as MutableState).value as Color2).value
                    val highlightToday = CalendarWidgetConfigured.INSTANCE.predicate.invoke(data) as Boolean
                    val changed = composer.changed(viewModel) or composer.changed(data)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        onClick = StnItemClickAction(viewModel, data, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    PreviewCards.previewCard(
                        backgroundColor,
                        0L,
                        1.9f,
                        null,
                        0.0f,
                        highlightToday,
                        false,
                        onClick as Function0,
                        ComposableLambdas.rememberComposableLambda(-217463342, StnItemContent(data, state, 0), composer),
                        composer,
                        100663680,
                        90,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Kinds 4 and 5 do not remember their data: palette, hand style, background
                    // and dial are rebuilt on every run and checked with composer.changed together
                    // with the widget.
                    val widget = CalendarWidgetInstance.INSTANCE
                    val palette = GlanceActions.createPalette(230, DarkLight.DARK, 1.0)
                    val handStyle = ByteUtil.first(HandStyleList.all)
                    // ClockBgList and M3AnalogDialList both need at least six entries here, or the
                    // lookup throws.
                    val clockBg = ClockBgList.entries()[5]
                    val m3Dial = M3AnalogDialList.entries()[5]
                    val data = ClockAnalogM3Data(palette, handStyle, clockBg, m3Dial, false, false, 96)
                    // Takes the secondary palette colour, while kind 5 takes the primary one.
                    val backgroundColor = ColorKt.fromArgb(palette.colors.secondary)
                    // All three changed checks always run because or does not short-circuit; a
                    // change in any of them rebuilds the dispatch handler.
                    val changed = composer.changed(widget) or composer.changed(viewModel) or composer.changed(data)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        // Kind 4 passes 22 here and 19 to the content holder; kind 5 passes 21 and
                        // 18 with a different widget instance.
                        onClick = DispatchFunction(widget, viewModel, data, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    // The sixth argument is always false for the clock cards, so the predicate
                    // step used by the calendar kinds is skipped.
                    PreviewCards.previewCard(
                        backgroundColor,
                        0L,
                        1.9f,
                        null,
                        0.0f,
                        false,
                        false,
                        onClick as Function0,
                        ComposableLambdas.rememberComposableLambda(1598024147, ComposeLambdaHolder(widget, data, state, 19), composer),
                        composer,
                        100663680,
                        122,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val widget = CalendarWidgetConfig.INSTANCE
                    // Same shape as kind 4, but with 130, the LIGHT variant, the first background
                    // entry and 112 in place of 96.
                    val palette = GlanceActions.createPalette(130, DarkLight.LIGHT, 1.0)
                    val handStyle = ByteUtil.first(HandStyleList.all)
                    val clockBg = ClockBgList.entries()[0]
                    val m3Dial = M3AnalogDialList.entries()[5]
                    val data = ClockAnalogM3Data(palette, handStyle, clockBg, m3Dial, false, false, 112)
                    val backgroundColor = ColorKt.fromArgb(palette.colors.primary)
                    val changed = composer.changed(widget) or composer.changed(viewModel) or composer.changed(data)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        onClick = DispatchFunction(widget, viewModel, data, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    PreviewCards.previewCard(
                        backgroundColor,
                        0L,
                        1.9f,
                        null,
                        0.0f,
                        false,
                        false,
                        onClick as Function0,
                        ComposableLambdas.rememberComposableLambda(-881455660, ComposeLambdaHolder(widget, data, state, 18), composer),
                        composer,
                        100663680,
                        122,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The section kinds build no sample data; only a change in viewModel rebuilds
                    // the remembered item-click handler.
                    val changed = composer.changed(viewModel)
                    var onItemClick = composer.rememberedValue()
                    if (changed || onItemClick === ComposerEmpty.EMPTY) {
                        // Kinds 6, 7 and the fallback differ only in the router tag (16, 15, 14)
                        // and in which section renderer receives it.
                        onItemClick = ScreenContentRouter(viewModel, 16)
                        composer.updateRememberedValue(onItemClick)
                    }
                    // The section gets the shared list state and the two-argument click handler
                    // and draws its own items.
                    ClockPageContent.section(state, onItemClick as Function2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val changed = composer.changed(viewModel)
                    var onItemClick = composer.rememberedValue()
                    if (changed || onItemClick === ComposerEmpty.EMPTY) {
                        onItemClick = ScreenContentRouter(viewModel, 15)
                        composer.updateRememberedValue(onItemClick)
                    }
                    ColorUtils.firstSection(state, onItemClick as Function2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind not matched above, including negative values or values over 7, ends up
                // here and renders the second colour section.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val changed = composer.changed(viewModel)
                    var onItemClick = composer.rememberedValue()
                    if (changed || onItemClick === ComposerEmpty.EMPTY) {
                        onItemClick = ScreenContentRouter(viewModel, 14)
                        composer.updateRememberedValue(onItemClick)
                    }
                    ColorUtils.secondSection(state, onItemClick as Function2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, whether it composed its content or skipped it.
        return Unit.INSTANCE
    }
}
