/*
 * Packs up to four arguments and an integer tag into one two-argument function object, so a single
 * class can stand for twenty pieces of composable UI: paywall sheets, widget previews, player
 * controls, time-zone and clock-theme pickers, settings rows and editor panels. invoke switches on
 * tag, casts firstArg through fourthArg to the types that branch expects and p1 to a composer,
 * then emits that branch's content; tags 17 and 19 go through renderPanel and renderIcon. Most
 * branches first test the packed p2 flags and call composer.S() instead of emitting when that test
 * fails. Callbacks handed to children are read back from the composer, rebuilt only when a
 * captured input reports a change or the read-back is the `empty` marker, and stored again with
 * k0. The argument order given to a constructor must match the casts of the branch its tag
 * selects, or a ClassCastException is thrown at invoke time.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.actions.ComposeActionLambda
import app.albumart.PlayerComposables
import app.albumart.PlayerV02
import app.audio.model.AudioItem
import app.base.ValueActionLambda
import app.billing.PurchaseViewModel
import app.clockface.PaletteStateSetter
import app.clicks.RowClickLambda
import clock.material3.bean.ClockBg
import app.clocktheme.ColorPalette
import clock.material3.bean.HandStyle
import app.components.SharedComposables
import app.compose.ComposeLambda
import app.data.Palette
import deviceinfo.DeviceInfo
import app.editor.EditorSession
import app.editoractions.EditorClickLambda
import app.editorui.EditorComposables
import app.editorviewmodel.EditorViewModel
import app.icons.AppIconFetcherFactory
import app.intent.LaunchIntents
import app.launch.LaunchOverlay
import app.media.widget.WidgetMedia
import app.mediaclick.MediaClickLambda
import app.mediacontrol.MediaTarget
import app.mediastate.ToggleLambda
import app.overlay.OverlayContent
import app.paywall.state.ControlsState
import app.paywall.state.PaywallState
import app.paywall.ui.ComposeUtils
import app.picker2.DetailComposablesHolder
import app.picker2.ValueSetter
import app.playback.ProgressInfo
import app.playeractions.ContextAudioLambda
import app.presets.BaseWidgetEditor
import app.settings.SwitchSetting
import app.stateupdate.StateUpdateLambda
import app.storage.ui.StorageItemStyle
import app.storage.ui.StorageItemStyleBlock
import app.ui.compose.LazyValueThunk
import ipod.Ipod
import app.picker2.DetailComposables
import app.ui5.SlotStyles
import app.ui6.ClockThemeComposables
import app.util.ScreenController
import app.animation.ValueSetterLambda
import app.ui.compose2.WidgetScreens
import app.widget.dispatch.DispatchingLambda
import app.widget.dispatch.ValuePropertyReference
import app.content.ModeContent
import app.widget.mode.ModeSource
import app.widget12.WidgetComposables
import app.widget12.WidgetSize
import app.widget7.WidgetData
import app.worldclock.TimeZoneInfo
import app.worldclock.TimePicker
import G.E0_2
import G.I0_2
import G.O0_2
import G.p0_2
import Ic.J_2
import K4.E_2
import L0.F_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import java.util.Locale
import app.widget10.A0_2
import app.widget10.N_2
import app.widget10.T3_2
import app.widget10.U3_2
import app.widget10.r3_2
import app.widget10.w3_2
import kotlin.jvm.internal.C_2
import app.widget.dispatch.Q_2
import p0.Y_2
import p0.d1_2
import t7.u0_2

/**
 * Invoked with a composer as p1 and an Int of flags as p2, which only some branches cast; every
 * branch returns Unit. The fields are public vals, so an instance fixes one branch and its inputs
 * for its whole life.
 */
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 to 19 each have their own case, and any other value,
     * negative ones included, falls to the final else branch that builds a media click area.
     */
    @JvmField
    val tag: Int

    /**
     * firstArg through fourthArg have no fixed meaning; each branch casts them differently, for
     * example tag 3 reads state holders from all four, while tag 0 reads an E0.v_2, a List, a
     * PurchaseViewModel and a String.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Int) {
        // General form: each argument lands in the field of the same position, and tag comes last.
        this.tag = tag
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Assigns the fields exactly as the five-argument constructor does, with tag taken from the
     * last parameter.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, unusedFlags: Int, tag: Int) {
        this.tag = tag
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * The String in third position is stored in fourthArg and the fourth parameter in thirdArg, so
     * callers pass them in swapped order relative to the fields; branches such as 0, 15 and 16
     * read a String from fourthArg.
     */
    constructor(first: Any?, second: Any?, fourth: String?, third: Any?, tag: Int) {
        this.tag = tag
        firstArg = first
        secondArg = second
        fourthArg = fourth
        thirdArg = third
    }

    constructor(zones: List<*>?, locale: Locale?, label: String?, onSelected: Function1<*, *>?, unusedFlags: Int) {
        // Fixes tag 10 and places each argument where branch 10 casts it: the zone list in
        // secondArg, the Locale in firstArg, the callback in thirdArg and the label in fourthArg.
        tag = 10
        secondArg = zones
        firstArg = locale
        fourthArg = label
        thirdArg = onSelected
    }

    constructor(themes: List<*>?, palette: ColorPalette?, background: ClockBg?, onSelected: Function1<*, *>?, unusedFlags: Int) {
        // Fixes tag 13 and places each argument where branch 13 casts it: the ColorPalette in
        // firstArg, the theme list in secondArg, the ClockBg in thirdArg and the callback in
        // fourthArg.
        tag = 13
        secondArg = themes
        firstArg = palette
        thirdArg = background
        fourthArg = onSelected
    }

    /**
     * Tag 17: composes three sheets in order, paywall, replay and controls. The first two both
     * take their PaywallState from the same fourthArg holder, while the holders their callbacks
     * update come from firstArg and secondArg. Each callback is a StateUpdateLambda over its
     * holder with index 6, 7 or 8, rebuilt only when that holder reports a change.
     */
    private fun renderPanel(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.q_2
        val changed = p2 as Int
        // The two inputs to P are derived from p2: for changed = 3 they are 1 and true, for
        // changed = 2 they are 0 and false. A false result sends control to composer.S() and no
        // sheet is emitted.
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val panelState = fourthArg as d1_2<*>
            val paywall = panelState.value as PaywallState
            val paywallVisible = firstArg as Y_2<*>
            val paywallChanged = composer.g(paywallVisible)
            var onPaywallChange = composer.M()
            val empty = p0.l.a
            // Rebuilt when paywallChanged is true or the value read back is the `empty` marker;
            // otherwise the instance read back is reused and handed to the sheet unchanged.
            if (paywallChanged || onPaywallChange === empty) {
                onPaywallChange = StateUpdateLambda(paywallVisible, 6)
                composer.k0(onPaywallChange)
            }
            ComposeUtils.paywallSheet(paywall, onPaywallChange as Function1<*, *>, composer, 0)
            // The holder is read again instead of reusing `paywall`, so the replay sheet gets the
            // value the holder has at this point.
            val replay = panelState.value as PaywallState
            val replayVisible = secondArg as Y_2<*>
            val replayChanged = composer.g(replayVisible)
            var onReplayChange = composer.M()
            if (replayChanged || onReplayChange === empty) {
                onReplayChange = StateUpdateLambda(replayVisible, 7)
                composer.k0(onReplayChange)
            }
            ComposeUtils.replaySheet(replay, onReplayChange as Function1<*, *>, composer, 0)
            // Unlike the first two sheets, the state shown and the holder updated by the callback
            // are the same object.
            val controlsState = thirdArg as Y_2<*>
            val controls = controlsState.value as ControlsState
            val controlsChanged = composer.g(controlsState)
            var onControlsChange = composer.M()
            if (controlsChanged || onControlsChange === empty) {
                onControlsChange = StateUpdateLambda(controlsState, 8)
                composer.k0(onControlsChange)
            }
            ComposeUtils.controlsSheet(controls, onControlsChange as Function1<*, *>, composer, 0)
        } else {
            // Taken when the flag test fails; no sheet is emitted and no callback is read or
            // stored.
            composer.S()
        }
        return Unit
    }

    /**
     * Tag 19: draws artwork either inside an o4.f_2.a container whose content is a
     * DispatchingLambda over the Context in fourthArg and the bitmap, or directly as an image
     * sized from secondArg. The container path is taken only when media is non-null and
     * android.support.v4.media.session.b_2.r(media.source) returns true.
     */
    private fun renderIcon(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.q_2
        val changed = p2 as Int
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val media = firstArg as WidgetMedia?
            val size = secondArg as D1.h_2
            val bitmap = thirdArg as Bitmap?
            if (media != null && android.support.v4.media.session.b_2.r(media.source)) {
                // Each path pairs Z with its own constant and a closing q(false), so the two
                // layouts are never emitted under the same key.
                composer.Z(590604409)
                o4.f_2.a(
                    Dc.a_2.b0(J_2.M(size.a)),
                    null,
                    x0.d_2.d(-1465860591, DispatchingLambda(21, fourthArg as Context, bitmap), composer),
                    composer,
                    384,
                    2
                )
                composer.q(false)
            } else {
                // On this path the bitmap must be non-null: the !! below throws
                // NullPointerException otherwise, and this path is also taken whenever media is
                // null.
                composer.Z(591391499)
                val sizeModifier = Dc.a_2.b0(J_2.M(size.a))
                a.a_2.c(I2.f_2(bitmap!!), null, sizeModifier, 0, null, composer, 48, 16)
                composer.q(false)
            }
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Dispatches on tag. modifierCompanion and the `empty` marker are fetched once up front
     * because most branches need one of them; every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = E0.s_2.b
        val empty = p0.l.a
        val result = Unit
        when (tag) {
            // Branches 0, 10, 13 and 14 cast p1 to p0.m_2 rather than p0.q_2, skip the p2 flag
            // test, and forward the four fields plus flags from p0.r_2.M(1) to a single
            // composable.
            0 -> {
                val composer = p1 as p0.m_2
                val flags = p0.r_2.M(1)
                packageList(firstArg as E0.v_2, secondArg as List<*>, thirdArg as PurchaseViewModel, fourthArg as String, composer, flags)
                return result
            }
            // Tag 1: a box with ModeContent over the ModeSource in thirdArg and the Palette in
            // fourthArg, followed by a launch overlay. Branch 2 repeats these steps with different
            // content, so the shared steps are duplicated there.
            1 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val localSize = I2.m_2.a
                    val sizeRef = firstArg as C_2
                    val size = sizeRef.A
                    // Both inputs to a.a_2.b are a value from J_2.M divided by 7; a J_2.M result
                    // of 70 gives 10 for each.
                    p0.r_2.a(
                        M7.e_2.e(D1.h_2.f(size, a.a_2.b(J_2.M(size) / 7.0f, J_2.M(sizeRef.A) / 7.0f)), localSize),
                        x0.d_2.d(-1320482159, ModeContent(thirdArg as ModeSource, fourthArg as Palette), composer),
                        composer,
                        56
                    )
                    val device = secondArg as DeviceInfo
                    val deviceType = device.type
                    // Storage devices use the fixed intent, others a remembered one
                    val intent: Intent?
                    if (deviceType != "STORAGE_01" && device.type != "STORAGE_02") {
                        composer.Z(-754657677)
                        intent = LaunchIntents.rememberIntent(composer)
                        composer.q(false)
                    } else {
                        composer.Z(-754731860)
                        composer.q(false)
                        intent = LaunchIntents.staticIntent
                    }
                    // sizeRef.A is read again after the content is emitted, so the overlay takes
                    // whatever value the reference holds at this point.
                    val overlaySize = sizeRef.A
                    LaunchOverlay.show(null, D1.h_2(overlaySize), intent, false, composer, 0)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 2: same steps as tag 1, with a StorageItemStyleBlock over thirdArg and the
            // Palette in fourthArg as box content; the device type picks the intent the same way,
            // a STORAGE_01 device getting LaunchIntents.staticIntent and any other type a
            // remembered intent.
            2 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val localSize = I2.m_2.a
                    val sizeRef = firstArg as C_2
                    val size = sizeRef.A
                    p0.r_2.a(
                        M7.e_2.e(D1.h_2.f(size, a.a_2.b(J_2.M(size) / 7.0f, J_2.M(sizeRef.A) / 7.0f)), localSize),
                        x0.d_2.d(-298947443, StorageItemStyleBlock(thirdArg as StorageItemStyle, fourthArg as Palette), composer),
                        composer,
                        56
                    )
                    val device = secondArg as DeviceInfo
                    val deviceType = device.type
                    val intent: Intent?
                    if (deviceType != "STORAGE_01" && device.type != "STORAGE_02") {
                        composer.Z(530105463)
                        intent = LaunchIntents.rememberIntent(composer)
                        composer.q(false)
                    } else {
                        composer.Z(530031280)
                        composer.q(false)
                        intent = LaunchIntents.staticIntent
                    }
                    val overlaySize = sizeRef.A
                    LaunchOverlay.show(null, D1.h_2(overlaySize), intent, false, composer, 0)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 3: a padded row holding a switch setting, then a time-zone setting and a palette
            // picker. fourthArg is the Boolean switch holder, firstArg the TimeZoneInfo holder,
            // and secondArg and thirdArg the two holders the palette callback writes.
            3 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val padding = 10f
                    val scrollModifier = A.C_2.v(G.c_2.E(modifierCompanion, padding, padding, 0f, 6), A.C_2.u(composer), false)
                    val rowPolicy = I0_2.a(G.h_2.a, E0.c_2.J, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(scrollModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    // Either l(nodeFactory) or n0() runs, never both, depending on composer.S;
                    // every layout node in this class is started with this same d0 pattern.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(e1.h_2.g, rowPolicy, composer)
                    p0.r_2.J(e1.h_2.f, localMap, composer)
                    p0.r_2.y(composer, keyHash, e1.h_2.j)
                    p0.r_2.F(composer, e1.h_2.k)
                    p0.r_2.J(e1.h_2.d, materialized, composer)
                    G.c_2.g(O0_2.l(modifierCompanion, padding), composer)
                    // The switch gets ValueSetterLambda index 6 and the time zone index 7; each is
                    // rebuilt only when its own holder reports a change.
                    val switchState = fourthArg as Y_2<*>
                    val switchValue = switchState.value as Boolean
                    val switchChanged = composer.g(switchState)
                    var onSwitchChange = composer.M()
                    if (switchChanged || onSwitchChange === empty) {
                        onSwitchChange = ValueSetterLambda(switchState, 6)
                        composer.k0(onSwitchChange)
                    }
                    SwitchSetting.toggle(switchValue, onSwitchChange as Function1<*, *>, composer, 0)
                    // Pairs with the d0() above, so the switch setting is the only content emitted
                    // between them; the time-zone setting and palette picker come after.
                    composer.q(true)
                    val timeZoneState = firstArg as Y_2<*>
                    val timeZone = timeZoneState.value as TimeZoneInfo
                    val timeZoneModifier = G.c_2.C(modifierCompanion, 16f, 4f)
                    val timeZoneChanged = composer.g(timeZoneState)
                    var onTimeZoneChange = composer.M()
                    if (timeZoneChanged || onTimeZoneChange === empty) {
                        onTimeZoneChange = ValueSetterLambda(timeZoneState, 7)
                        composer.k0(onTimeZoneChange)
                    }
                    val onTimeZoneSelected = onTimeZoneChange as Function1<*, *>
                    TimeZonePicker.timeZoneSetting("digital_clock_time_zone", timeZone, timeZoneModifier, null, false, onTimeZoneSelected, composer, 390, 24)
                    val paletteState = thirdArg as Y_2<*>
                    val palette = paletteState.value as Palette
                    val otherState = secondArg as Y_2<*>
                    // `or` evaluates both composer.g calls on every pass, unlike `||`, so both
                    // holders are checked even when the first already reports a change; the
                    // PaletteStateSetter is rebuilt if either does.
                    val paletteChanged = composer.g(otherState) or composer.g(paletteState)
                    var onPaletteChange = composer.M()
                    if (paletteChanged || onPaletteChange === empty) {
                        onPaletteChange = PaletteStateSetter(otherState, paletteState, 1)
                        composer.k0(onPaletteChange)
                    }
                    val onPaletteSelected = onPaletteChange as Function2<*, *, *>
                    SharedComposables.palettePicker(palette, onPaletteSelected, composer, 8)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 4: picks a player layout from PlayerV02.style. 0 and 3 both give classicPlayer,
            // 1 gives compactPlayer and 2 gives progressPlayer; any other value, for example 5,
            // opens and closes a group with nothing inside. fourthArg is cast to ProgressInfo only
            // for style 2, so for other styles it is never read.
            4 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val style = (firstArg as PlayerV02).style
                    val size = secondArg as D1.h_2
                    val audio = thirdArg as AudioItem
                    if (style != 0) {
                        if (style != 1) {
                            if (style != 2) {
                                if (style != 3) {
                                    composer.Z(1396072140)
                                } else {
                                    composer.Z(1404691473)
                                    PlayerComposables.classicPlayer(0, size.a, audio, composer)
                                }
                                // Closes the group opened by either the style 3 call or the
                                // unmatched-style call.
                                composer.q(false)
                            } else {
                                composer.Z(1404343095)
                                PlayerComposables.progressPlayer(size.a, audio, (fourthArg as ProgressInfo).progress, composer, 0)
                                composer.q(false)
                            }
                        } else {
                            composer.Z(1404173742)
                            PlayerComposables.compactPlayer(0, size.a, audio, composer)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(1404010062)
                        PlayerComposables.classicPlayer(0, size.a, audio, composer)
                        composer.q(false)
                    }
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 5: two click areas sized from the reference in firstArg. The first runs a
            // ComposeActionLambda over player, audio and progress, rebuilt if any of the three
            // reports a change; the second runs a ValueActionLambda over progress alone.
            5 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val sizeRef = firstArg as C_2
                    val size = sizeRef.A
                    val player = secondArg as PlayerV02
                    val playerChanged = composer.g(player)
                    val audio = thirdArg as AudioItem
                    // The checks accumulate with `or`, so invalid ends up true when any of the
                    // three reports a change, and all three checks run on every pass.
                    val audioChanged = playerChanged or composer.i(audio)
                    val progress = fourthArg as ProgressInfo
                    val invalid = audioChanged or composer.g(progress)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = ComposeActionLambda(player, audio, progress, 10)
                        composer.k0(onClick)
                    }
                    DetailComposables.clickArea(null, size, 0, 0, onClick as Function1<*, *>, composer, 0, 13)
                    // sizeRef.A is read again, so the second area takes the reference's value
                    // after the first area has been emitted.
                    val secondSize = sizeRef.A
                    val progressChanged = composer.g(progress)
                    var onSecondClick = composer.M()
                    if (progressChanged || onSecondClick === empty) {
                        onSecondClick = ValueActionLambda(progress, 25)
                        composer.k0(onSecondClick)
                    }
                    DetailComposables.clickArea(null, secondSize, 0, 0, onSecondClick as Function1<*, *>, composer, 0, 13)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 6: draws the Bitmap in firstArg sized from secondArg, or opens and closes an
            // empty group when it is null. The overlay button is emitted in both cases, with a
            // ToggleLambda over the nullable Boolean in thirdArg and the MediaTarget in fourthArg.
            6 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val bitmap = firstArg as Bitmap?
                    val size = secondArg as D1.h_2
                    if (bitmap == null) {
                        composer.Z(-197545307)
                        composer.q(false)
                    } else {
                        composer.Z(-197545306)
                        a.a_2.c(I2.f_2(bitmap), null, DetailComposables.sizeModifier(size.a), 2, null, composer, 48, 16)
                        composer.q(false)
                    }
                    val packedSize = size.a
                    val flag = thirdArg as Boolean?
                    val flagChanged = composer.g(flag)
                    val target = fourthArg as MediaTarget
                    val invalid = flagChanged or composer.g(target)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = ToggleLambda(2, flag, target)
                        composer.k0(onClick)
                    }
                    DetailComposables.overlayButton(packedSize, null, onClick as Function1<*, *>, composer, 0, 2)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 7: an overlay button over a size built by D1.h_2.a from D1.h_2.e and D1.h_2.d of
            // sizeRef.A, then an o4.f_2.a container sized from sizeRef.A whose content is a
            // ComposeLambda built with 27, sizeRef and the C_2 in fourthArg.
            7 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val sizeRef = firstArg as C_2
                    val squareSize = D1.h_2.a(D1.h_2.e(sizeRef.A), D1.h_2.d(sizeRef.A))
                    val context = secondArg as Context
                    val contextChanged = composer.i(context)
                    val audio = thirdArg as AudioItem
                    // The ContextAudioLambda is rebuilt when either the Context or the AudioItem
                    // reports a change.
                    val invalid = contextChanged or composer.i(audio)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = ContextAudioLambda(context, audio, 1)
                        composer.k0(onClick)
                    }
                    DetailComposables.overlayButton(squareSize, null, onClick as Function1<*, *>, composer, 0, 2)
                    o4.f_2.a(
                        DetailComposables.sizeModifier(sizeRef.A),
                        L2.c_2.f,
                        x0.d_2.d(-320374539, ComposeLambda(27, sizeRef, fourthArg as C_2), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 8: a box around the E0.v_2 in firstArg, with the content function in thirdArg
            // and then the OverlayContent in fourthArg as children. secondArg is the holder that
            // both the size callback (ValueSetterLambda 16) and the dismiss thunk (LazyValueThunk
            // 1) act on.
            8 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    var onSizeChange = composer.M()
                    val expandedState = secondArg as Y_2<*>
                    // Created only when the read-back is the `empty` marker, not keyed on
                    // expandedState, so later passes reuse the first instance even if secondArg
                    // refers to another holder; the dismiss thunk below follows the same rule.
                    if (onSizeChange === empty) {
                        onSizeChange = ValueSetterLambda(expandedState, 16)
                        composer.k0(onSizeChange)
                    }
                    val onSizeChanged = onSizeChange as Function1<*, *>
                    val boxModifier = c1.B_2.n(firstArg as E0.v_2, onSizeChanged)
                    val boxPolicy = G.p_2.d(E0.c_2.A, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(boxModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(e1.h_2.g, boxPolicy, composer)
                    p0.r_2.J(e1.h_2.f, localMap, composer)
                    p0.r_2.y(composer, keyHash, e1.h_2.j)
                    p0.r_2.F(composer, e1.h_2.k)
                    p0.r_2.J(e1.h_2.d, materialized, composer)
                    (thirdArg as x0.c_2).invoke(composer, 0)
                    var onDismiss = composer.M()
                    if (onDismiss === empty) {
                        onDismiss = LazyValueThunk(expandedState, 1)
                        composer.k0(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<*>
                    (fourthArg as OverlayContent).content(dismiss, composer, 6)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 9: an optional size editor for the BaseWidgetEditor in firstArg, then the widget
            // list from secondArg. thirdArg holds the WidgetSize and fourthArg the selected
            // WidgetData; their setters are ValueSetter 0 and 1, created once and reused on later
            // passes.
            9 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // A null intent makes intent?.action null, which is not equal to
                    // "widget.edit", so the size editor is shown in that case.
                    val intent = composer.k(SlotStyles.LocalIntent) as Intent?
                    // The size editor is hidden when the screen was opened to edit a widget
                    if (intent?.action != "widget.edit") {
                        composer.Z(267157516)
                        val sizeState = thirdArg as Y_2<*>
                        val size = sizeState.value as WidgetSize
                        var onSizeChange = composer.M()
                        if (onSizeChange === empty) {
                            onSizeChange = ValueSetter(sizeState, 0)
                            composer.k0(onSizeChange)
                        }
                        val onSizeSelected = onSizeChange as Function1<*, *>
                        WidgetComposables.sizeEditor(firstArg as BaseWidgetEditor, null, size, onSizeSelected, composer, 3080)
                    } else {
                        composer.Z(264905738)
                    }
                    // Closes the group opened by either the if or the else above.
                    composer.q(false)
                    val widgetState = fourthArg as Y_2<*>
                    val widget = widgetState.value as WidgetData
                    var onWidgetChange = composer.M()
                    if (onWidgetChange === empty) {
                        onWidgetChange = ValueSetter(widgetState, 1)
                        composer.k0(onWidgetChange)
                    }
                    val onWidgetSelected = onWidgetChange as Function1<*, *>
                    DetailComposablesHolder.widgetList(secondArg as List<*>, widget, onWidgetSelected, composer, 384)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 10 is set by the zone-list constructor, which puts the Locale in firstArg and
            // the zone list in secondArg.
            10 -> {
                val composer = p1 as p0.m_2
                val flags = p0.r_2.M(1)
                val label = fourthArg as String
                val onZoneSelected = thirdArg as Function1<*, *>
                TimeZonePicker.timeZoneSelection(secondArg as List<*>, firstArg as Locale, label, onZoneSelected, composer, flags)
                return result
            }
            // Tag 11: a full-size column holding a box with the editor panel and then a section
            // header whose two texts come from u0_2.K. After the column comes a full-size
            // background whose click runs the save callback from firstArg.
            11 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize = O0_2.c
                    val columnPolicy = G.y_2.a(G.h_2.c, E0.c_2.M, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(fillMaxSize, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = e1.h_2.g
                    p0.r_2.J(setMeasurePolicy, columnPolicy, composer)
                    val setLocalMap = e1.h_2.f
                    p0.r_2.J(setLocalMap, localMap, composer)
                    val setKeyHash = e1.h_2.j
                    p0.r_2.y(composer, keyHash, setKeyHash)
                    val setComposite = e1.h_2.k
                    p0.r_2.F(composer, setComposite)
                    val setModifier = e1.h_2.d
                    p0.r_2.J(setModifier, materialized, composer)
                    val boxModifier = G.c_2.k(O0_2.c(modifierCompanion, 1.0f), 3.0f, false)
                    val boxPolicy = G.p_2.d(E0.c_2.E, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocalMap = composer.m()
                    val boxMaterialized = E0.a_2.c(boxModifier, composer)
                    // The inner box reuses nodeFactory and the e1.h_2 setters fetched for the
                    // column.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(setMeasurePolicy, boxPolicy, composer)
                    p0.r_2.J(setLocalMap, boxLocalMap, composer)
                    A.L_2.v(boxKeyHash, composer, setKeyHash, composer, setComposite)
                    p0.r_2.J(setModifier, boxMaterialized, composer)
                    val columnScope = G.u_2.a
                    val viewModel = thirdArg as EditorViewModel
                    val controller = fourthArg as ScreenController
                    val session = secondArg as EditorSession
                    EditorComposables.editorPanel(columnScope, session, viewModel, controller, null, composer, 582, 8)
                    // This q(true) pairs with the box's d0(); the one after the header pairs with
                    // the column's.
                    composer.q(true)
                    SharedComposables.sectionHeader(
                        O0_2.c(modifierCompanion, 1.0f),
                        u0_2.K(composer, 2131820680),
                        u0_2.K(composer, 2131820681),
                        composer,
                        6
                    )
                    composer.q(true)
                    val backgroundModifier = A.C_2.h(fillMaxSize, L0.v_2.g, F_2.b)
                    val onSave = firstArg as Function2<*, *, *>
                    // EditorClickLambda captures onSave, session and viewModel, and is rebuilt
                    // when any of the three reports a change.
                    val invalid = composer.g(onSave) or composer.i(session) or composer.i(viewModel)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = EditorClickLambda(onSave, session, viewModel, 1)
                        composer.k0(onClick)
                    }
                    // The click callback is attached through A.C_2.o to the background modifier,
                    // and G.p_2.a is given no children.
                    G.p_2.a(A.C_2.o(backgroundModifier, false, null, onClick as Function0<*>, 15), composer, 0)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 12: a box tagged "Container" whose modifier passes a ValuePropertyReference to
            // the holder's value getter, the E0_2 from thirdArg and an alignment from Q_2.d of
            // secondArg to a ComposeActionLambda built with 26; the content function in fourthArg
            // is composed inside.
            12 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val container = c1.B_2.m(modifierCompanion, "Container")
                    val valueReference = ValuePropertyReference(firstArg as Y_2<*>, Y_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    val alignment = Q_2.d(secondArg as r3_2)
                    val layoutModifier = I0.g_2.g(container, ComposeActionLambda(valueReference, thirdArg as E0_2, alignment, 26))
                    val boxPolicy = G.p_2.d(E0.c_2.A, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(layoutModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(e1.h_2.g, boxPolicy, composer)
                    p0.r_2.J(e1.h_2.f, localMap, composer)
                    val setKeyHash = e1.h_2.j
                    // Unlike the other layout branches, the key hash is written directly here, and
                    // only when composer.S is true or the value read back differs from keyHash.
                    if (composer.S || composer.M() != keyHash) {
                        M7.e_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    p0.r_2.J(e1.h_2.d, materialized, composer)
                    (fourthArg as x0.c_2).invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 13 is set by the clock-theme constructor, which puts the ColorPalette in
            // firstArg and the theme list in secondArg.
            13 -> {
                val composer = p1 as p0.m_2
                val flags = p0.r_2.M(1)
                val background = thirdArg as ClockBg
                val onSelected = fourthArg as Function1<*, *>
                ClockThemeComposables.previewContent(secondArg as List<*>, firstArg as ColorPalette, background, onSelected, composer, flags)
                return result
            }
            // Tag 14: clock-face selection from a ClockBg, a HandStyle and the palettes; thirdArg
            // must be an ArrayList, not just any List, or the cast throws.
            14 -> {
                val composer = p1 as p0.m_2
                val flags = p0.r_2.M(1)
                val palettes = thirdArg as ArrayList<*>
                val onSelected = fourthArg as Function1<*, *>
                ClockThemeComposables.clockFaceSelection(firstArg as ClockBg, secondArg as HandStyle, palettes, onSelected, composer, flags)
                return result
            }
            // Tag 15: a full-width row with an icon from firstArg, a weighted column holding the
            // title from fourthArg and an optional subtitle from thirdArg, then optional trailing
            // content from secondArg inside a padded box.
            15 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = E0.s_2.b
                    val fullWidth = O0_2.c(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val rowModifier = G.c_2.C(fullWidth, horizontalPadding, 20f)
                    val centerVertically = E0.c_2.K
                    val rowPolicy = I0_2.a(G.h_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(rowModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = e1.h_2.g
                    p0.r_2.J(setMeasurePolicy, rowPolicy, composer)
                    val setLocalMap = e1.h_2.f
                    p0.r_2.J(setLocalMap, localMap, composer)
                    val setKeyHash = e1.h_2.j
                    p0.r_2.y(composer, keyHash, setKeyHash)
                    val setComposite = e1.h_2.k
                    p0.r_2.F(composer, setComposite)
                    val setModifier = e1.h_2.d
                    p0.r_2.J(setModifier, materialized, composer)
                    val icon = firstArg as R0.f_2
                    composer.Z(-2061398309)
                    val iconModifier = O0_2.l(G.c_2.F(modifier, 8f, 0.0f, 15f, 0.0f, 10), 24f)
                    val localColors = N_2.a
                    A0_2.b(icon, null, iconModifier, (composer.k(localColors) as app.widget10.L_2).f, composer, 432, 0)
                    composer.q(false)
                    // Weight guard ahead of the weighted modifier; with the literal 1.0 the check
                    // passes and the message is never raised.
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    val textModifier = G.c_2.F(p0_2(1.0f, true), 0f, 0.0f, 0.0f, 0.0f, 14)
                    val columnPolicy = G.y_2.a(G.h_2.c, E0.c_2.M, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.m()
                    val columnMaterialized = E0.a_2.c(textModifier, composer)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(setMeasurePolicy, columnPolicy, composer)
                    p0.r_2.J(setLocalMap, columnLocalMap, composer)
                    A.L_2.v(columnKeyHash, composer, setKeyHash, composer, setComposite)
                    p0.r_2.J(setModifier, columnMaterialized, composer)
                    val localTypography = U3_2.a
                    val titleStyle = (composer.k(localTypography) as T3_2).g
                    val titleColor = (composer.k(localColors) as app.widget10.L_2).q
                    w3_2.d(fourthArg as String, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        131066)
                    val subtitle = thirdArg as String?
                    if (subtitle != null && subtitle.length != 0) {
                        composer.Z(-2106488229)
                        w3_2.d(subtitle, null, (composer.k(localColors) as app.widget10.L_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            (composer.k(localTypography) as T3_2).k, composer, 0, 0, 131066)
                    } else {
                        composer.Z(-878633248)
                    }
                    // q(false) closes the subtitle group from either branch, and q(true) pairs
                    // with the text column's d0().
                    composer.q(false)
                    composer.q(true)
                    val trailing = secondArg as Function2<Any?, Any?, Any?>?
                    if (trailing == null) {
                        composer.Z(-2060349239)
                        composer.q(false)
                    } else {
                        composer.Z(-2060349238)
                        val trailingModifier = G.c_2.F(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                        val boxPolicy = G.p_2.d(E0.c_2.A, false)
                        val boxKeyHash = composer.T.hashCode()
                        val boxLocalMap = composer.m()
                        val boxMaterialized = E0.a_2.c(trailingModifier, composer)
                        composer.d0()
                        if (composer.S) {
                            composer.l(nodeFactory)
                        } else {
                            composer.n0()
                        }
                        p0.r_2.J(setMeasurePolicy, boxPolicy, composer)
                        p0.r_2.J(setLocalMap, boxLocalMap, composer)
                        A.L_2.v(boxKeyHash, composer, setKeyHash, composer, setComposite)
                        p0.r_2.J(setModifier, boxMaterialized, composer)
                        trailing.invoke(composer, 0)
                        composer.q(true)
                        composer.q(false)
                    }
                    // Pairs with the row's d0() at the top of the branch, after the icon, column
                    // and trailing parts.
                    composer.q(true)
                } else {
                    composer.S()
                }
                return result
            }
            // Tag 16: a clickable full-width row with an icon, the label from fourthArg and a
            // chevron. firstArg is the a3.y_2 and secondArg the holder of the selected String;
            // both are captured by a RowClickLambda, rebuilt when either reports a change.
            16 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = O0_2.c(modifierCompanion, 1.0f)
                    val navigator = firstArg as a3.y_2
                    val navigatorChanged = composer.i(navigator)
                    val selected: d1_2<*> = secondArg as Y_2<*>
                    val invalid = navigatorChanged or composer.g(selected)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = RowClickLambda(22, navigator, selected)
                        composer.k0(onClick)
                    }
                    val clickable = A.C_2.o(fullWidth, false, null, onClick as Function0<*>, 15)
                    val horizontalPadding = 16f
                    val rowModifier = G.c_2.C(clickable, horizontalPadding, 10f)
                    val centerVertically = E0.c_2.K
                    val rowPolicy = I0_2.a(G.h_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(rowModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    p0.r_2.J(e1.h_2.g, rowPolicy, composer)
                    p0.r_2.J(e1.h_2.f, localMap, composer)
                    p0.r_2.y(composer, keyHash, e1.h_2.j)
                    p0.r_2.F(composer, e1.h_2.k)
                    p0.r_2.J(e1.h_2.d, materialized, composer)
                    // The request builder is remembered once and loads icons through the appicon:// fetcher
                    var rememberedBuilder = composer.M()
                    // The Context in thirdArg is read only on this first creation; later passes
                    // keep that builder even if thirdArg differs.
                    if (rememberedBuilder === empty) {
                        val newBuilder = Y4.d_2(thirdArg as Context)
                        rememberedBuilder = newBuilder
                        val fetcherFactory = AppIconFetcherFactory(0)
                        val keyType = E_2::class
                        newBuilder.h = Pair(fetcherFactory, keyType)
                        composer.k0(rememberedBuilder)
                    }
                    val builder = rememberedBuilder as Y4.d_2
                    val packageName = selected.value as String?
                    builder.c = K4.r_2.j(Uri.parse("appicon://" + (packageName ?: "-1")).toString())
                    val iconPainter = z1.B(builder.a(), composer)
                    if ((selected.value as String?) != "-1") {
                        composer.Z(-715289321)
                        A.C_2.c(iconPainter, null, G.c_2.F(O0_2.n(modifierCompanion, 46f, 30f), 0.0f, 0.0f, horizontalPadding, 0.0f, 11), null, null, 0.0f,
                            null, composer, 432, 120)
                    } else {
                        composer.Z(-718459288)
                    }
                    composer.q(false)
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The label takes weight 1 in the row, and its font size comes from
                    // J1_2.Y(15).
                    val weight = p0_2(1.0f, true)
                    val fontSize = J1_2.Y(15)
                    w3_2.d(fourthArg as String, weight, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262124)
                    // The chevron painter comes from qc.f_2.A with a fixed Int and is tinted from
                    // the colors' s value through L0.m_2(tint, 5).
                    val chevron = qc.f_2.A(2131230906, 0, composer)
                    val tint = (composer.k(N_2.a) as app.widget10.L_2).s
                    A.C_2.c(chevron, null, null, null, null, 0.0f, L0.m_2(tint, 5), composer, 56, 60)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return result
            }
            17 -> return renderPanel(p1, p2)
            // Tag 18: the icon layer and then the media layer for the Ipod style in firstArg;
            // sizeRef.A is read again for the media layer, after the icon layer has been emitted.
            18 -> {
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val sizeRef = secondArg as C_2
                    val size = sizeRef.A
                    val style = firstArg as Ipod
                    WidgetScreens.iconLayer(style, size, thirdArg as Context, composer, 0)
                    WidgetScreens.mediaLayer(style, sizeRef.A, fourthArg as WidgetMedia, composer, 0)
                } else {
                    composer.S()
                }
                return result
            }
            19 -> return renderIcon(p1, p2)
            else -> {
                // Every other tag, 20 and up or negative: a click area whose size comes from
                // J_2.W(0.9f, 1.0f, ...) applied to firstArg's packed value, with a
                // MediaClickLambda over the AudioItem, WidgetMedia and Context, rebuilt when any
                // of the three reports a change.
                val composer = p1 as p0.q_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val scaledSize = J_2.W(0.9f, 1.0f, (firstArg as D1.h_2).a)
                    val audio = secondArg as AudioItem
                    val audioChanged = composer.i(audio)
                    val media = thirdArg as WidgetMedia
                    val mediaChanged = audioChanged or composer.i(media)
                    val context = fourthArg as Context
                    val invalid = mediaChanged or composer.i(context)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        onClick = MediaClickLambda(audio, media, context, 1)
                        composer.k0(onClick)
                    }
                    DetailComposables.clickArea(null, scaledSize, 0, 0, onClick as Function1<*, *>, composer, 0, 13)
                } else {
                    composer.S()
                }
                return result
            }
        }
    }
}
