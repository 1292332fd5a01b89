package app.ui6

import A.L_2
import A.e1_2

import C.N_2

import G.E0_2
import G.I0_2
import G.O0_2
import G.y_2

import L0.F_2
import L0.Z_2

import Q.o0_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.android.gms.internal.play_billing.m0_2

import choices.ChoiceLists
import clock.ClockDefinitions
import content.WidgetRepository
import controls.Sliders
import download.SettingsRestart
import editor.EditorLambdas
import effects.Effects
import handstyles.HandStyleLambdas
import hosts.HolderRestart
import initializers.HueLambdas
import initializers.RepositoryLambdas
import lists.ItemRows
import locals.AppLocals
import locals.Savers
import menu.MenuLambdas
import menucontent.MenuContent
import menustate.MenuStateLambdas
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.Palette
import app.clock.model.PaletteMode
import paletteeditor.PaletteRestart
import palettemodes.ModeContent
import palettemodes.ModeLambdas
import palettemodes.ModeSelection
import pickers.PickerRestart
import restarts.ListenerRestart
import restarts.SchemeRestart
import sections.SectionContent
import settings.SettingsLambdas
import sliders.SliderLambdas
import swatches.SwatchContent
import toggles.ToggleContent
import app.widget.DetailHolder
import widget.ToggleRestart
import widget.WidgetEditor

import app.widget10.M_2

import p0.Y_2
import p0.d1_2

import x.S_2

/**
 * These three are built once when this file's class is initialized and are shared by every
 * composition that uses them.
 */
val sectionLambdaOne = x0.c_2(SectionContent(28), false, 1928069509)
val sectionLambdaTwo = x0.c_2(SectionContent(29), false, 856158687)
val sectionLambdaThree = x0.c_2(ClockThemeContent(0), false, -1723344025)

/**
 * Lays out the receiver list through ItemRows.itemRow, with a content lambda built from the list,
 * current, listener and color.
 */
fun List<Any?>.PaletteSelector(current: ClockBg, color: Palette, listener: (ClockBg) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1265259380)
    // Each argument gets a three-bit slot. The receiver holds 2 or 4, current 16 or 32, color 128
    // or 256, and listener 1024 or 2048. Bits from changed are merged in unconditionally.
    val dirty = changed or (if (composerImpl.i(this)) 4 else 2) or (if (composerImpl.g(current)) 32 else 16) or
        (if (composerImpl.g(color)) 256 else 128) or (if (composerImpl.i(listener)) 2048 else 1024)
    // 0x493 is 1024+128+16+2+1, and 1170 is the same value without bit 0. So the else branch runs
    // only when every slot holds its lower value and bit 0 is clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        val listState = I.C_2.a(composerImpl)
        val currentChanged = dirty and 0x70
        // currentChanged == 32 means current's slot holds its higher value. The scroll effect is
        // rebuilt then, or when the list state or the list differs.
        val effectInvalid = composerImpl.g(listState) or composerImpl.i(this) or (currentChanged == 32)
        var effect = composerImpl.M()
        val empty = p0.l.a
        if (effectInvalid || effect === empty) {
            effect = ScrollToSelectedEffect(listState, this, current, null)
            composerImpl.k0(effect)
        }
        p0.r_2.g(effect as suspend ae.z_2.() -> Unit, true, composerImpl)
        val style = E0_2(10f, 5f, 10f, 5f)
        // The row content is rebuilt on a change to the list, current, listener (slot 2048) or
        // color (slot 256).
        val contentInvalid = composerImpl.i(this) or (currentChanged == 32) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x380) == 256)
        var content = composerImpl.M()
        if (contentInvalid || content === empty) {
            content = N_2(this, current, listener, color, 10)
            composerImpl.k0(content)
        }
        ItemRows.itemRow(null, listState, style, null, null, null, false, null, content as (Any?) -> Unit, composerImpl, 384, 505)
    } else {
        composerImpl.S()
    }
    // Re-runs this composable with the same arguments when it is invalidated.
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = ListenerRestart(this, current, color, listener, changed)
    }
}

/**
 * Builds one action from the six setters and a remembered scope and binds it to the receiver
 * through WidgetEditor.bindDownloadHandler. Nothing else is emitted.
 */
fun DetailHolder.ClockSettingsPanel(
    setClockBg: (ClockBg) -> Unit,
    setHandStyle: (HandStyle) -> Unit,
    setDial: (Any?) -> Unit,
    setDarkLight: (DarkLight) -> Unit,
    setFlip: (Any?) -> Unit,
    downloadAction: (Boolean) -> Unit,
    composer: p0.m_2,
    changed: Int,
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1861573013)
    // A slot is computed only when the caller left it zero; a slot already filled in changed is
    // kept as given. For example, if changed already has 32 in the second slot, setClockBg is not
    // compared again.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(setClockBg)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(setHandStyle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(setDial)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(setDarkLight)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(setFlip)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(downloadAction)) 1048576 else 524288)
    }
    // 0x92493 covers bit 0 and the low bit of each of the seven slots, and 599186 is that mask
    // minus bit 0. The else branch runs only when all seven slots hold their lower value and bit 0
    // is clear.
    if (composerImpl.P(dirty and 1, (0x92493 and dirty) != 599186)) {
        var rememberedScope = composerImpl.M()
        val empty = p0.l.a
        // The scope is stored with no key, so the same scope stays in place when any argument
        // changes.
        if (rememberedScope === empty) {
            rememberedScope = p0.r_2.r(composerImpl)
            composerImpl.k0(rememberedScope)
        }
        val scope = rememberedScope as ae.z_2
        // downloadAction is compared directly here instead of through its slot, so this check runs
        // even when the caller filled its slot.
        val actionInvalid = composerImpl.i(scope) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072) or
            composerImpl.i(downloadAction)
        var holderAction = composerImpl.M()
        if (actionInvalid || holderAction === empty) {
            holderAction = SettingsLambdas(scope, setClockBg, setHandStyle, setDial, setDarkLight, setFlip, downloadAction)
            composerImpl.k0(holderAction)
        }
        WidgetEditor.bindDownloadHandler(this, holderAction as () -> Unit)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        // The restart gets the caller's changed, not dirty, so the slots are worked out again on
        // the next run.
        recomposeScope.d = SettingsRestart(this, setClockBg, setHandStyle, setDial, setDarkLight, setFlip, downloadAction, changed, 2)
    }
}

/**
 * Builds the clock menu state from the repository in AppLocals.LocalWidgetRepository and hands it
 * to WidgetEditor.editorScaffold.
 */
fun EditorHost.ClockMenu(composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-820362915)
    // Bit 8 of changed picks which of the two comparisons fills the receiver's slot. The same bit
    // is checked again when deciding whether closeAction must be rebuilt.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.g(this) else composerImpl.i(this)) 4 else 2) or changed
    } else {
        changed
    }
    if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
        val detail = composerImpl.k(AppLocals.LocalWidgetRepository) as WidgetRepository
        val hostChanged = dirty and 0xe
        val config = ClockDefinitions.rememberDefinition(composerImpl)
        val detailChanged = composerImpl.i(detail)
        var dataInit = composerImpl.M()
        val empty = p0.l.a
        if (detailChanged || dataInit === empty) {
            dataInit = RepositoryLambdas(detail, 5)
            composerImpl.k0(dataInit)
        }
        // The initializer for clockAnalogM3Data is replaced whenever the repository instance
        // changes.
        val clockAnalogM3Data = B0.n_2.c(arrayOf<Any?>(), dataInit as () -> Any?, composerImpl, 0) as ClockAnalogM3Data

        // The saved states below are matched by their position in the composition, so they must
        // keep this order and none may be made conditional. Each initializer is replaced when
        // clockAnalogM3Data changes, and the menu one also when config changes.
        // ClockDataInitializer takes selectors 3, 4, 5, 6, 0, 1 and 2 in turn.
        val menuSaver = Savers.stateSaver()
        val menuInvalid = composerImpl.i(config) or composerImpl.i(clockAnalogM3Data)
        var menuInit = composerImpl.M()
        if (menuInvalid || menuInit === empty) {
            menuInit = MenuLambdas(12, config, clockAnalogM3Data)
            composerImpl.k0(menuInit)
        }
        val clockMenuMenu = B0.n_2.d(arrayOf<Any?>(), menuSaver, menuInit as () -> Any?, composerImpl, 0) as Y_2

        val colorSaver = Savers.stateSaver()
        val colorInvalid = composerImpl.i(clockAnalogM3Data)
        var colorInit = composerImpl.M()
        if (colorInvalid || colorInit === empty) {
            colorInit = ClockDataInitializer(clockAnalogM3Data, 3)
            composerImpl.k0(colorInit)
        }
        val menuColor = B0.n_2.d(arrayOf<Any?>(), colorSaver, colorInit as () -> Any?, composerImpl, 0) as Y_2

        val handSaver = Savers.stateSaver()
        val handInvalid = composerImpl.i(clockAnalogM3Data)
        var handInit = composerImpl.M()
        if (handInvalid || handInit === empty) {
            handInit = ClockDataInitializer(clockAnalogM3Data, 4)
            composerImpl.k0(handInit)
        }
        val menuHand = B0.n_2.d(arrayOf<Any?>(), handSaver, handInit as () -> Any?, composerImpl, 0) as Y_2

        val flipSaver = Savers.stateSaver()
        val flipInvalid = composerImpl.i(clockAnalogM3Data)
        var flipInit = composerImpl.M()
        if (flipInvalid || flipInit === empty) {
            flipInit = ClockDataInitializer(clockAnalogM3Data, 5)
            composerImpl.k0(flipInit)
        }
        val clockMenuFlip = B0.n_2.d(arrayOf<Any?>(), flipSaver, flipInit as () -> Any?, composerImpl, 0) as Y_2

        val sizeSaver = Savers.stateSaver()
        val sizeInvalid = composerImpl.i(clockAnalogM3Data)
        var sizeInit = composerImpl.M()
        if (sizeInvalid || sizeInit === empty) {
            sizeInit = ClockDataInitializer(clockAnalogM3Data, 6)
            composerImpl.k0(sizeInit)
        }
        val clockMenuSize = B0.n_2.d(arrayOf<Any?>(), sizeSaver, sizeInit as () -> Any?, composerImpl, 0) as Y_2

        val borderSaver = Savers.stateSaver()
        val borderInvalid = composerImpl.i(clockAnalogM3Data)
        var borderInit = composerImpl.M()
        if (borderInvalid || borderInit === empty) {
            borderInit = ClockDataInitializer(clockAnalogM3Data, 0)
            composerImpl.k0(borderInit)
        }
        val clockMenuBorder = B0.n_2.d(arrayOf<Any?>(), borderSaver, borderInit as () -> Any?, composerImpl, 0) as Y_2

        val editorSaver = Savers.stateSaver()
        val editorInvalid = composerImpl.i(clockAnalogM3Data)
        var editorInit = composerImpl.M()
        if (editorInvalid || editorInit === empty) {
            editorInit = ClockDataInitializer(clockAnalogM3Data, 1)
            composerImpl.k0(editorInit)
        }
        val menuEditor = B0.n_2.d(arrayOf<Any?>(), editorSaver, editorInit as () -> Any?, composerImpl, 0) as Y_2

        val resultSaver = Savers.stateSaver()
        val resultInvalid = composerImpl.i(clockAnalogM3Data)
        var resultInit = composerImpl.M()
        if (resultInvalid || resultInit === empty) {
            resultInit = ClockDataInitializer(clockAnalogM3Data, 2)
            composerImpl.k0(resultInit)
        }
        val clockMenuResult = B0.n_2.d(arrayOf<Any?>(), resultSaver, resultInit as () -> Any?, composerImpl, 0) as Y_2

        // derived is stored with no key, so it keeps the state objects it captured on the first
        // run.
        var derived = composerImpl.M()
        if (derived === empty) {
            derived = p0.r_2.t(
                SettingsLambdas(clockAnalogM3Data, clockMenuSize, clockMenuBorder, menuColor, menuEditor, clockMenuFlip, clockMenuMenu, 2)
            )
            composerImpl.k0(derived)
        }
        val keyList = derived as d1_2
        val resultChanged = composerImpl.g(clockMenuResult)
        var sectionAction = composerImpl.M()
        // The section action is rebuilt only when clockMenuResult changes; keyList itself is
        // stored once above.
        if (resultChanged || sectionAction === empty) {
            sectionAction = MenuStateLambdas(keyList, clockMenuResult, 4)
            composerImpl.k0(sectionAction)
        }
        val sectionList = sectionAction as () -> Unit
        // hostChanged == 4 means the receiver's slot holds its higher value. With bit 8 set, the
        // receiver is also compared again here.
        val hostInvalid = hostChanged == 4 || ((dirty and 8) != 0 && composerImpl.i(this))
        var closeAction = composerImpl.M()
        if (hostInvalid || closeAction === empty) {
            closeAction = EditorLambdas(this, 2)
            composerImpl.k0(closeAction)
        }
        // The receiver's slot is forwarded in the low bits: with hostChanged = 4 the flags are
        // 0xc08 or 4 = 0xc0c.
        WidgetEditor.editorScaffold(
            this, sectionList, closeAction as () -> Unit,
            x0.d_2.d(
                938372426,
                MenuContent(menuColor, clockMenuBorder, menuEditor, menuHand, clockMenuFlip, this, clockMenuMenu, keyList, clockMenuResult, clockMenuSize, 1),
                composerImpl
            ),
            composerImpl, 0xc08 or hostChanged
        )
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = HolderRestart(this, changed, 18)
    }
}

/**
 * Draws one bordered swatch per entry in list, in list order. Every element must be a DarkLight,
 * or the cast inside the loop throws ClassCastException.
 */
fun PaletteSwatchRow(palette: Palette, list: List<Any?>, listener: (Palette) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1829987837)
    val dirty = changed or (if (composerImpl.g(palette)) 4 else 2) or (if (composerImpl.i(listener)) 256 else 128)
    // 0x93 is 128+16+2+1, and 146 drops bit 0. The list has no slot computed here, so bits 16 and
    // 32 come only from changed.
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        val fill = E0.s_2.b
        val padding = 0f
        val margin = G.c_2.E(fill, padding, padding, padding, padding)
        val alignment = I0_2.a(G.h_2.a, E0.c_2.J, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val rowModifier = E0.a_2.c(margin, composerImpl)
        val constructor = e1.h_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(e1.h_2.g, alignment, composerImpl)
        p0.r_2.J(e1.h_2.f, locals, composerImpl)
        p0.r_2.y(composerImpl, keyHash, e1.h_2.j)
        p0.r_2.F(composerImpl, e1.h_2.k)
        p0.r_2.J(e1.h_2.d, rowModifier, composerImpl)
        composerImpl.Z(-791855622)
        list.forEachIndexed { _, item ->
            val scheme = item as DarkLight
            // The selected scheme gets a visible border.
            val border = if (scheme == palette.scheme) A.O_2(2f, Z_2(L0.v_2.g)) else A.O_2(padding, Z_2(L0.v_2.b))
            val size = G.c_2.k(O0_2.q(fill, 30f), 0.5f, false)
            val margin = G.c_2.B(size, 2f)
            val shape = P.i_2.b(100)
            val border2 = app.widget10.O_2.w(padding, 62)
            app.widget10.O_2.c(
                margin, shape, null, border2, border,
                x0.d_2.d(-16150742, SwatchContent(scheme, palette, listener, 11), composerImpl), composerImpl, 196614, 4
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = PickerRestart(palette, list, listener, changed, 6)
    }
}

/**
 * Shows the dials in ChoiceLists.choiceRow, with clockAnalogM3Data.dial as the selection.
 */
fun DialPicker(clockAnalogM3Data: ClockAnalogM3Data, dials: List<Any?>, listener: (Any?) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(1146159248)
    val dirty = (if (composerImpl.g(clockAnalogM3Data)) 4 else 2) or changed or (if (composerImpl.i(dials)) 32 else 16) or
        (if (composerImpl.i(listener)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        // The selection handler is rebuilt when listener (slot 256) or clockAnalogM3Data (slot 4)
        // changes, but not when only dials changes.
        val invalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var selection = composerImpl.M()
        if (invalid || selection === p0.l.a) {
            selection = ClockDataSelectionHandler(listener, clockAnalogM3Data, 0)
            composerImpl.k0(selection)
        }
        val listListener = selection as (Any?) -> Unit
        // Shifting right by 3 moves the dials slot into the first slot: 32 becomes 4 and 16
        // becomes 2, matching choiceRow's first argument.
        ChoiceLists.choiceRow(dials, clockAnalogM3Data.dial, null, listListener, composerImpl, (dirty shr 3) and 0xe)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = PickerRestart(clockAnalogM3Data, dials, listener, changed, 7)
    }
}

/**
 * Same shape as DialPicker, with clockAnalogM3Data.handStyle as the selection and selector 1 for
 * the handler.
 */
fun HandStylePicker(clockAnalogM3Data: ClockAnalogM3Data, m3HandStyles: ArrayList<Any?>, listener: (HandStyle) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1657532944)
    val dirty = (if (composerImpl.g(clockAnalogM3Data)) 4 else 2) or changed or (if (composerImpl.i(m3HandStyles)) 32 else 16) or
        (if (composerImpl.i(listener)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var selection = composerImpl.M()
        if (invalid || selection === p0.l.a) {
            selection = ClockDataSelectionHandler(listener, clockAnalogM3Data, 1)
            composerImpl.k0(selection)
        }
        val listListener = selection as (Any?) -> Unit
        ChoiceLists.choiceRow(m3HandStyles, clockAnalogM3Data.handStyle, null, listListener, composerImpl, (dirty shr 3) and 0xe)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = PickerRestart(clockAnalogM3Data, m3HandStyles, listener, changed, 8)
    }
}

fun ClockStyleSection(palette: Palette, current: HandStyle, m3HandStyles: ArrayList<Any?>, listener: (HandStyle) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1426741033)
    val dirty = changed or (if (composerImpl.g(palette)) 4 else 2) or (if (composerImpl.g(current)) 32 else 16) or
        (if (composerImpl.i(m3HandStyles)) 256 else 128) or (if (composerImpl.i(listener)) 2048 else 1024)
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // HandStyleLambdas is rebuilt on a new listener (2048) or palette (4). A change to current
        // alone keeps it.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
        var selection = composerImpl.M()
        if (invalid || selection === p0.l.a) {
            selection = HandStyleLambdas(4, listener, palette)
            composerImpl.k0(selection)
        }
        val listListener = selection as (Any?) -> Unit
        // The m3HandStyles slot, shifted right by 6, lands in the first slot (256 becomes 4).
        // current's slot stays in 0x70, the second slot.
        ChoiceLists.choiceRow(m3HandStyles, current, null, listListener, composerImpl, ((dirty shr 6) and 0xe) or (dirty and 0x70))
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = ListenerRestart(palette, current, m3HandStyles, listener, changed, 14)
    }
}

/**
 * Offers the two values false and true as tiles. The one equal to isDark gets a 2f border; the
 * other gets a 0f border.
 */
fun DarkLightToggle(isDark: Boolean, listener: (Boolean) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(981265500)
    val dirty = (if (composerImpl.h(isDark)) 4 else 2) or changed or (if (composerImpl.i(listener)) 32 else 16)
    // 0x13 is 16+2+1. The else branch runs only when both slots hold their lower values (18) and
    // bit 0 is clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val fill = E0.s_2.b
        val padding = 0f
        val margin = G.c_2.E(fill, padding, padding, padding, padding)
        val alignment = y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val columnModifier = E0.a_2.c(margin, composerImpl)
        val constructor = e1.h_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(e1.h_2.g, alignment, composerImpl)
        p0.r_2.J(e1.h_2.f, locals, composerImpl)
        p0.r_2.y(composerImpl, keyHash, e1.h_2.j)
        p0.r_2.F(composerImpl, e1.h_2.k)
        p0.r_2.J(e1.h_2.d, columnModifier, composerImpl)
        composerImpl.Z(1597503271)
        val options = g6.a_2.H(arrayOf(false, true))
        options.forEachIndexed { _, option ->
            val value = option as Boolean
            val border = if (value == isDark) A.O_2(2f, Z_2(L0.v_2.g)) else A.O_2(padding, Z_2(L0.v_2.b))
            val size = G.c_2.k(O0_2.d(fill, 30f), 1.3f, false)
            val margin = G.c_2.C(size, 2f, 2f)
            val shape = P.i_2.b(20)
            val border2 = app.widget10.O_2.w(padding, 62)
            app.widget10.O_2.c(
                margin, shape, null, border2, border,
                x0.d_2.d(-143099559, ToggleContent(listener, value), composerImpl), composerImpl, 196614, 4
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = ToggleRestart(isDark, listener, changed, 1)
    }
}

/**
 * Keeps six saved states seeded from initPalette, runs effects between them, and reports the
 * current palette and mode through onPaletteChange.
 */
fun PaletteEditor(initPalette: Palette, isDark: Boolean, onPaletteChange: (Palette, PaletteMode) -> Unit, composer: p0.m_2, changed: Int) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(139326445)
    val dirty = changed or (if (composerImpl.g(initPalette)) 4 else 2) or (if (composerImpl.h(isDark)) 32 else 16) or
        (if (composerImpl.i(onPaletteChange)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val colorsSaver = Savers.stateSaver()
        var colorsInit = composerImpl.M()
        val empty = p0.l.a
        // colorsInit is stored with no key, so the same initializer is used for as long as this
        // call stays in the composition.
        if (colorsInit === empty) {
            colorsInit = M_2(28)
            composerImpl.k0(colorsInit)
        }
        val colors = B0.n_2.d(arrayOf<Any?>(), colorsSaver, colorsInit as () -> Any?, composerImpl, 384) as Y_2
        // The load effect is rebuilt when the colors state object or context changes.
        val loadInvalid = composerImpl.g(colors) or composerImpl.i(context)
        var loadEffect = composerImpl.M()
        if (loadInvalid || loadEffect === empty) {
            loadEffect = LoadPalettesEffect(context, colors, null)
            composerImpl.k0(loadEffect)
        }
        p0.r_2.g(loadEffect as suspend ae.z_2.() -> Unit, Unit, composerImpl)

        // The saved states below are reset when the initial palette changes.
        val initChanged = (dirty and 0xe) == 4

        // These six saved states are matched by their position in the composition, so they must
        // keep this order and none may be made conditional. PaletteLambdaHolder takes selectors 0
        // through 5 in order, giving palette_mode through palette_mode5.
        val schemeSaver = Savers.stateSaver()
        var schemeInit = composerImpl.M()
        if (initChanged || schemeInit === empty) {
            schemeInit = PaletteLambdaHolder(initPalette, 0)
            composerImpl.k0(schemeInit)
        }
        val palette_mode = B0.n_2.d(arrayOf<Any?>(), schemeSaver, schemeInit as () -> Any?, composerImpl, 0) as Y_2

        val hueSaver = Savers.stateSaver()
        var hueInit = composerImpl.M()
        if (initChanged || hueInit === empty) {
            hueInit = PaletteLambdaHolder(initPalette, 1)
            composerImpl.k0(hueInit)
        }
        val palette_mode1 = B0.n_2.d(arrayOf<Any?>(), hueSaver, hueInit as () -> Any?, composerImpl, 0) as Y_2

        val modeSaver = Savers.stateSaver()
        var modeInit = composerImpl.M()
        if (initChanged || modeInit === empty) {
            modeInit = PaletteLambdaHolder(initPalette, 2)
            composerImpl.k0(modeInit)
        }
        val palette_mode2 = B0.n_2.d(arrayOf<Any?>(), modeSaver, modeInit as () -> Any?, composerImpl, 0) as Y_2

        val sliderSaver = Savers.stateSaver()
        var sliderInit = composerImpl.M()
        if (initChanged || sliderInit === empty) {
            sliderInit = PaletteLambdaHolder(initPalette, 3)
            composerImpl.k0(sliderInit)
        }
        val palette_mode3 = B0.n_2.d(arrayOf<Any?>(), sliderSaver, sliderInit as () -> Any?, composerImpl, 0) as Y_2

        val paletteSaver = Savers.stateSaver()
        var paletteInit = composerImpl.M()
        if (initChanged || paletteInit === empty) {
            paletteInit = PaletteLambdaHolder(initPalette, 4)
            composerImpl.k0(paletteInit)
        }
        val palette_mode4 = B0.n_2.d(arrayOf<Any?>(), paletteSaver, paletteInit as () -> Any?, composerImpl, 0) as Y_2

        val customModeSaver = Savers.stateSaver()
        var customModeInit = composerImpl.M()
        if (initChanged || customModeInit === empty) {
            customModeInit = PaletteLambdaHolder(initPalette, 5)
            composerImpl.k0(customModeInit)
        }
        val palette_mode5 = B0.n_2.d(arrayOf<Any?>(), customModeSaver, customModeInit as () -> Any?, composerImpl, 0) as Y_2

        // palette_mode4 must hold a Palette and palette_mode5 a PaletteMode, or these casts throw
        // ClassCastException. palette_mode6 wraps the same string in a new PaletteMode.
        val currentPalette = palette_mode4.value as Palette
        val palette_mode6 = PaletteMode((palette_mode5.value as PaletteMode).value)
        // Rebuilt when onPaletteChange (slot 256) changes or when either of the two state objects
        // is replaced.
        val changeInvalid = ((dirty and 0x380) == 256) or composerImpl.g(palette_mode5) or composerImpl.g(palette_mode4)
        var changeEffect = composerImpl.M()
        if (changeInvalid || changeEffect === empty) {
            changeEffect = PaletteChangeEffect(onPaletteChange, palette_mode5, palette_mode4, null)
            composerImpl.k0(changeEffect)
        }
        p0.r_2.h(currentPalette, palette_mode6, changeEffect as suspend ae.z_2.() -> Unit, composerImpl)

        // hueDerived is stored with no key and is built from the palette_mode1 object present on
        // the first run.
        var hueDerived = composerImpl.M()
        if (hueDerived === empty) {
            hueDerived = p0.r_2.t(V.p_2(palette_mode1, 25))
            composerImpl.k0(hueDerived)
        }
        val hue = hueDerived as d1_2
        val hueValue = (hue.value as Number).toInt()
        val scheme = palette_mode.value as DarkLight
        val hueInvalid = composerImpl.g(palette_mode2) or composerImpl.g(palette_mode4) or composerImpl.g(palette_mode)
        var hueEffect = composerImpl.M()
        if (hueInvalid || hueEffect === empty) {
            hueEffect = SchemeHueEffect(palette_mode2, palette_mode4, palette_mode, hue, null)
            composerImpl.k0(hueEffect)
        }
        p0.r_2.h(hueValue, scheme, hueEffect as suspend ae.z_2.() -> Unit, composerImpl)

        val palette_mode7 = PaletteMode(getColorName(palette_mode2))
        // modeEffect is rebuilt when any of the six state objects it reads is replaced, including
        // colors.
        val modeInvalid = composerImpl.g(palette_mode5) or composerImpl.g(palette_mode) or composerImpl.g(palette_mode4) or
            composerImpl.g(palette_mode2) or composerImpl.g(palette_mode1) or composerImpl.g(colors)
        var modeEffect = composerImpl.M()
        if (modeInvalid || modeEffect === empty) {
            modeEffect = ModeLambdas(palette_mode5, palette_mode, palette_mode4, palette_mode2, colors, palette_mode1, 2)
            composerImpl.k0(modeEffect)
        }
        Effects.keyedEffect(palette_mode7, modeEffect as suspend ae.z_2.() -> Unit, composerImpl, 0)

        // palette_mode3 must hold a Number, or this cast throws ClassCastException.
        val sliderKey = (palette_mode3.value as Number).toDouble()
        val sliderInvalid = composerImpl.g(palette_mode4) or composerImpl.g(palette_mode3)
        var sliderEffect = composerImpl.M()
        if (sliderInvalid || sliderEffect === empty) {
            sliderEffect = SliderValueEffect(palette_mode4, palette_mode3, null)
            composerImpl.k0(sliderEffect)
        }
        p0.r_2.g(sliderEffect as suspend ae.z_2.() -> Unit, sliderKey, composerImpl)

        val fill = E0.s_2.b
        val horizontalPadding = 16f
        val zero = 0f
        val margin = G.c_2.E(fill, horizontalPadding, zero, horizontalPadding, zero)
        val rowPolicy = I0_2.a(G.h_2.a, E0.c_2.J, composerImpl, 0)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowModifier = E0.a_2.c(margin, composerImpl)
        val constructor = e1.h_2.b
        // The nodes nest as a row, then a column, then a 140f-high box holding the two mode
        // panels, then a 20f-high slider box.
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = e1.h_2.g
        p0.r_2.J(setMeasurePolicy, rowPolicy, composerImpl)
        val setLocals = e1.h_2.f
        p0.r_2.J(setLocals, rowLocals, composerImpl)
        val setHash = e1.h_2.j
        p0.r_2.y(composerImpl, rowHash, setHash)
        val setNode = e1.h_2.k
        p0.r_2.F(composerImpl, setNode)
        val setModifier = e1.h_2.d
        p0.r_2.J(setModifier, rowModifier, composerImpl)

        val columnPolicy = y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnModifier = E0.a_2.c(fill, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(setMeasurePolicy, columnPolicy, composerImpl)
        p0.r_2.J(setLocals, columnLocals, composerImpl)
        L_2.v(columnHash, composerImpl, setHash, composerImpl, setNode)
        p0.r_2.J(setModifier, columnModifier, composerImpl)
        val text3 = (palette_mode2.value as PaletteMode).value
        val modeChanged = composerImpl.g(palette_mode2)
        var onModeSelect = composerImpl.M()
        if (modeChanged || onModeSelect === empty) {
            onModeSelect = ModeSelection(palette_mode2, 3)
            composerImpl.k0(onModeSelect)
        }
        m0_2.a(fill, text3, null, onModeSelect as (Any?) -> Unit, composerImpl, 6, 4)

        val boxModifier = O0_2.d(O0_2.c(fill, 1.0f), 140f)
        val boxPolicy = G.p_2.d(E0.c_2.E, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxNodeModifier = E0.a_2.c(boxModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(setMeasurePolicy, boxPolicy, composerImpl)
        p0.r_2.J(setLocals, boxLocals, composerImpl)
        L_2.v(boxHash, composerImpl, setHash, composerImpl, setNode)
        p0.r_2.J(setModifier, boxNodeModifier, composerImpl)
        val size = S_2.c(null, 3)
        val size1 = S_2.d(null, 3)
        // The first panel shows only for one mode id, and the second for either of two other ids.
        // Any other id shows neither panel.
        val boolean = (palette_mode2.value as PaletteMode).value == "16a5fc0f"
        x.A_2.d(
            boolean, null, size, size1, null,
            x0.d_2.d(-513249883, o0_2(palette_mode4, isDark, palette_mode5, 2), composerImpl), composerImpl, 200064, 18
        )
        val size4 = S_2.c(null, 3)
        val size5 = S_2.d(null, 3)
        val boolean3 = (palette_mode2.value as PaletteMode).value == "ac9f5597" ||
            (palette_mode2.value as PaletteMode).value == "47e09a26"
        x.A_2.d(
            boolean3, null, size4, size5, null,
            x0.d_2.d(-2136542180, ModeContent(palette_mode, palette_mode5, palette_mode2, palette_mode1, palette_mode4, hue, 1), composerImpl),
            composerImpl, 200064, 18
        )
        composerImpl.q(true)

        val sliderBoxModifier = G.c_2.E(O0_2.d(fill, 20f), zero, zero, zero, zero)
        val sliderPolicy = G.p_2.d(E0.c_2.A, false)
        val sliderHash = composerImpl.T.hashCode()
        val sliderLocals = composerImpl.m()
        val sliderNodeModifier = E0.a_2.c(sliderBoxModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(setMeasurePolicy, sliderPolicy, composerImpl)
        p0.r_2.J(setLocals, sliderLocals, composerImpl)
        L_2.v(sliderHash, composerImpl, setHash, composerImpl, setNode)
        p0.r_2.J(setModifier, sliderNodeModifier, composerImpl)
        val sliderValue = (palette_mode3.value as Number).toDouble()
        // Dark mode prefers the dark color and falls back when it is not set.
        val trackColor: Long = if (isDark) {
            val darkColor = (palette_mode4.value as Palette).colors.darkColor
            F_2.c(darkColor ?: (palette_mode4.value as Palette).colors.darkFallbackColor)
        } else {
            F_2.c((palette_mode4.value as Palette).colors.lightColor)
        }
        val sliderChanged = composerImpl.g(palette_mode3)
        var onSliderChange = composerImpl.M()
        if (sliderChanged || onSliderChange === empty) {
            onSliderChange = SliderLambdas(palette_mode3, 29)
            composerImpl.k0(onSliderChange)
        }
        Sliders.valueSlider(sliderValue, trackColor, onSliderChange as (Any?) -> Unit, composerImpl, 0)
        // The row, the column and the slider box are still open here, while the 140f box ended
        // above. The three true arguments match those three.
        f1.G_2.x(composerImpl, true, true, true)
    } else {
        composerImpl.S()
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = PaletteRestart(initPalette, isDark, onPaletteChange, changed, 3)
    }
}

/**
 * Throws ClassCastException when state holds anything other than a PaletteMode.
 */
fun getColorName(state: Y_2): String {
    return (state.value as PaletteMode).value
}

/**
 * Lists the four selectable schemes and shows extra panels depending on the scheme and
 * currentPalette.modeId. UNSET is not among the choices in the row.
 */
fun SchemeSelector(
    currentPalette: Palette, currentScheme: DarkLight, index: Int,
    onSchemeChange: (DarkLight) -> Unit, onHueChange: (Int) -> Unit, modifier: E0.v_2?, composer: p0.m_2, changed: Int,
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-271953427)
    // currentScheme is compared by ordinal. The sixth slot is always 0x30000, whatever modifier is
    // passed.
    val dirty = changed or (if (composerImpl.g(currentPalette)) 4 else 2) or (if (composerImpl.e(currentScheme.ordinal)) 32 else 16) or
        (if (composerImpl.e(index)) 256 else 128) or (if (composerImpl.i(onSchemeChange)) 2048 else 1024) or
        (if (composerImpl.i(onHueChange)) 16384 else 8192) or 0x30000
    val usedModifier: E0.v_2?
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        val fill = E0.s_2.b
        val shape = y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val columnModifier = E0.a_2.c(fill, composerImpl)
        val constructor = e1.h_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(e1.h_2.g, shape, composerImpl)
        p0.r_2.J(e1.h_2.f, locals, composerImpl)
        p0.r_2.y(composerImpl, keyHash, e1.h_2.j)
        p0.r_2.F(composerImpl, e1.h_2.k)
        p0.r_2.J(e1.h_2.d, columnModifier, composerImpl)
        val columnScope = G.C_2.a
        val unset = DarkLight.UNSET
        val unsetSelected = currentScheme == unset
        val unsetEnter = S_2.b(15)
        val unsetExit = S_2.g(15)
        // The sectionLambdaTwo panel shows only while currentScheme is UNSET.
        x.A_2.b(columnScope, unsetSelected, null, unsetEnter, unsetExit, null, sectionLambdaTwo, composerImpl, 1600518, 18)
        val schemes = g6.a_2.H(arrayOf(DarkLight.WHITE, DarkLight.LIGHT, DarkLight.DARK, DarkLight.BLACK))
        // onSelect is rebuilt on a change to currentPalette (4), onSchemeChange (2048) or index
        // (256), but not to currentScheme.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        var onSelect = composerImpl.M()
        if (invalid || onSelect === p0.l.a) {
            onSelect = e1_2(onSchemeChange, currentPalette, index, 3)
            composerImpl.k0(onSelect)
        }
        ChoiceLists.choiceRow(schemes, currentScheme, null, onSelect as (Any?) -> Unit, composerImpl, (dirty and 0x70) or 6)
        val modeId = currentPalette.modeId
        // The hue panel needs both the matching mode id and a scheme other than UNSET. The
        // sectionLambdaThree panel below needs only its own mode id.
        val boolean = modeId == "ac9f5597" && currentScheme != unset
        val size = S_2.b(15)
        val size1 = S_2.g(15)
        x.A_2.b(
            columnScope, boolean, null, size, size1, null,
            x0.d_2.d(1277204424, HueLambdas(index, currentPalette, onHueChange, 5), composerImpl), composerImpl, 1600518, 18
        )
        val boolean1 = modeId == "47e09a26"
        val size2 = S_2.b(15)
        val size3 = S_2.g(15)
        x.A_2.b(columnScope, boolean1, null, size2, size3, null, sectionLambdaThree, composerImpl, 1600518, 18)
        composerImpl.q(true)
        // After a full run the restart receives fill; after a skipped run it receives the modifier
        // that was passed in.
        usedModifier = fill
    } else {
        composerImpl.S()
        usedModifier = modifier
    }
    val recomposeScope = composerImpl.s()
    if (recomposeScope != null) {
        recomposeScope.d = SchemeRestart(currentPalette, currentScheme, index, onSchemeChange, onHueChange, usedModifier, changed, 8)
    }
}
