/*
 * Packs many two-argument callbacks into one class: kind picks a branch in invoke, and first and
 * second carry the values that branch captured. Most branches are composable bodies that take a
 * composer and change flags, several build clock widget previews or RemoteViews, and a few handle
 * plain values such as floats or resumed values. The secondary constructors fix or reorder kind
 * before delegating to the primary one. All three fields are read-only, so an instance carries no
 * state of its own from one call to the next.
 */
package app.widget.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViews
import com.google.android.gms.internal.ads.S3_2
import com.google.android.gms.internal.measurement.C1_2
import com.garrerex.app.DaemonService
import com.garrerex.appwidget.x.MusicAppEntry
import com.garrerex.player.app.MusicAppDialogHandler
import G.O0_2
import p0.D0_2
import p0.G0_2
import p0.M0_2
import p0.Y_2
import p0.e0
import p0.s0_2
import app.core3.AppScope
import app.core3.CacheCleanupTask
import app.widget12.WidgetManager
import app.widget12.WidgetComposables
import app.widget.support.WidgetSupport
import app.widget.render.DialComposables
import app.widget.render.DialWidgetViews
import app.widget14.AppPickerUi
import app.imagecrop.ImagePickerKt
import app.vip.VipInfo
import app.vip.VipScreensKt
import app.editor2.PlayerWidgetHelper
import app.settings.SettingsItem
import app.settings.SettingsOption
import app.settings.SettingsRow
import app.settings.ui.SettingsScreens
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import clock.material3.bean.ClockBg
import clock.material3.bean.HandStyle
import clock.material3.bean.HandIcons
import clockwidget.ClockLayouts
import app.color.Rgb332Color
import app.ui5.SlotStyles
import app.ui5.SystemType
import app.ui4.ActionDispatcher
import app.widget7.WidgetPreviewKt
import materialyou.MaterialYouWidget
import paywall.PaywallScreen

/**
 * The type of first and second depends on kind; each branch casts them to what it expects, so a
 * wrong pairing fails with ClassCastException only when invoke runs.
 */
class DispatchingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind at 15, whose branch casts first to e.n_2 and second to Y_2, the same types this
     * constructor takes.
     */
    constructor(first: e.n_2, second: Y_2) : this(15, first, second)

    /**
     * Takes kind as its last parameter but passes it to the primary constructor's first slot.
     */
    constructor(first: Any?, second: Any?, extra: Int, kind: Int) : this(kind, first, second)

    /**
     * The return value is Unit for every branch except 3, 4 and 5, which return a View or preview,
     * and 8, which returns what DialogContent returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = arg1 as p0.m_2
                val changed = arg2 as Int
                val composerImpl = composer as p0.q_2
                // The second argument is false only when the low two bits of changed are binary
                // 10; for example changed = 2 gives false and changed = 3 gives true, and bit 0 is
                // passed separately.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    (this.first as x0.c_2).invoke(this.second as ContentScope, composerImpl, 6)
                } else {
                    // Taken when P returns false, so the captured x0.c_2 is not invoked on this
                    // call.
                    composerImpl.S()
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as p0.m_2
                // arg2 is only type-checked; the flags passed on come from p0.r_2.M(1) instead.
                arg2 as Int
                val ctx0 = this.first as Context
                val info = this.second as VipInfo
                VipScreensKt.VipInfoCard(ctx0, info, composer, p0.r_2.M(1))
                return Unit
            }

            2 -> {
                val ctx = this.first as Context
                val glanceId = this.second as I2.u_2
                val composer = arg1 as p0.m_2
                val flags = arg2 as Int
                val composerImpl = composer as p0.q_2
                // Uses the same flag test as kind 0; when it fails, none of the listener work
                // below runs.
                if (composerImpl.P(flags and 1, (flags and 3) != 2)) {
                    val targets = WidgetManager.listeners
                    // Runs once per registered listener: with no listeners nothing is logged,
                    // started or scheduled, and with three listeners controller.start is called
                    // three times.
                    for (target in targets) {
                        // The glanceId log line is written only when xf.d_2.c is not empty.
                        if (xf.d_2.c.size != 0) {
                            xf.d_2.a.b("onProvide: $glanceId")
                        }
                        DaemonService.controller.start(ctx)
                        // Each listener gets its own CacheCleanupTask built from its app, launched
                        // through B_2.y on the shared AppScope.
                        val cleaner = CacheCleanupTask(target.app, null)
                        app.coroutine.B_2.y(AppScope.SHARED_INSTANCE, he.d_2.C, null, cleaner, 2)
                    }
                    // Applies the style for SystemType.SYSTEM before rendering
                    // WidgetComposables.content, after the listener loop has finished.
                    val colorState = SlotStyles.localStyle.a(SystemType.SYSTEM)
                    p0.r_2.a(colorState, WidgetComposables.content, composerImpl, 56)
                } else {
                    composerImpl.S()
                }
                return Unit
            }

            3 -> {
                val ctx = arg1 as Context
                // arg2 is unwrapped to its field a, which is passed on as the widget size.
                val size = (arg2 as D1.h_2).a
                val dataObj = this.second as ClockAnalogM3Data
                val palette = dataObj.palette
                val dial = this.first as M3AnalogDial
                // The dial comes from first while the palette comes from the ClockAnalogM3Data in
                // second.
                val view = DialWidgetViews(ctx, size, dial, palette, null)
                // The non-null assertion throws NullPointerException if B_2.C returns null, and
                // the result must be a View.
                return app.coroutine.B_2.C(qc.j_2.A, view)!! as View
            }

            4 -> {
                val ctx = arg1 as Context
                val size = (arg2 as D1.h_2).a
                val widget = MaterialYouWidget
                // Only the palette is taken from first; background, dial and the two booleans are
                // fixed, and the hand style comes from second.
                val palette = (this.first as ClockAnalogM3Data).palette
                val bg = ClockBg("e89eee6d")
                val dial = M3AnalogDial.DEFAULT
                val handStyle = this.second as HandStyle
                val data = ClockAnalogM3Data(palette, handStyle, bg, dial, false, false, 112)
                return WidgetPreviewKt.preview(widget, ctx, data, size)
            }

            5 -> {
                val ctx = arg1 as Context
                val size = (arg2 as D1.h_2).a
                val widget = MaterialYouWidget
                val bg = ClockBg("e89eee6d")
                val dial = M3AnalogDial.DEFAULT
                // Same preview as kind 4, but first is already a Palette rather than a whole
                // ClockAnalogM3Data.
                val palette = this.first as Palette
                val handStyle = this.second as HandStyle
                val data = ClockAnalogM3Data(palette, handStyle, bg, dial, false, false, 112)
                return WidgetPreviewKt.preview(widget, ctx, data, size)
            }

            6 -> {
                val resumption = arg1 as Int
                val value = arg2
                val state = this.first as S3_2
                // p0.h_2 values go straight to state.f, G0_2 values are ignored, and any other
                // type besides D0_2 and s0_2 falls through with no effect.
                if (value is p0.h_2) {
                    (state.f as r0.e_2).b(value)
                } else if (value !is G0_2) {
                    val table = this.second as M0_2
                    if (value is D0_2) {
                        // Both D0_2 and s0_2 are first recorded in table under the resumption
                        // index; then a D0_2 goes to state.e while an s0_2 has its own d called.
                        p0.r_2.I(table, resumption, value)
                        state.e(value)
                    } else if (value is s0_2) {
                        p0.r_2.I(table, resumption, value)
                        value.d()
                    }
                }
                return Unit
            }

            7 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val action = this.first as PlayerWidgetHelper
                val versionCode = this.second as String
                // The String in second is passed as Content's first argument.
                action.Content(versionCode, composer, p0.r_2.M(49))
                return Unit
            }

            8 -> {
                val composer = arg1 as p0.m_2
                val changed = arg2 as Int
                val content = this.first as MusicAppEntry
                val playerHint = this.second as MusicAppDialogHandler
                // Unlike most branches, arg2 is forwarded unchanged as the flags and the callee's
                // result is returned.
                return MusicAppDialogHandler.DialogContent(content, playerHint, composer, changed)
            }

            9 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val label = this.first as String
                // The cast to Function1 is unchecked, so a lambda of any parameter type passes
                // here.
                val items = this.second as Function1<*, *>
                AppPickerUi.AppList(label, items, composer, p0.r_2.M(1))
                return Unit
            }

            10 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val helper = this.first as ActionDispatcher
                val listState = this.second as L.x_2
                // Kinds 10 and 11 share the ActionDispatcher in first; they differ only in whether
                // second is a list state or a callback.
                WidgetSupport.ListContent(helper, listState, composer, p0.r_2.M(7))
                return Unit
            }

            11 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val helper = this.first as ActionDispatcher
                val action = this.second as Function1<*, *>
                WidgetSupport.ActionContent(helper, action, composer, p0.r_2.M(7))
                return Unit
            }

            12 -> {
                val data = this.first as ClockAnalogM3Data
                val ctx = this.second as Context
                val composer = arg1 as p0.m_2
                val changed = arg2 as Int
                val composerImpl = composer as p0.q_2
                // Same flag test as kind 0; when false, nothing of the clock is emitted and S is
                // called.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    // The background icon resource is chosen from data.bg through df.a_2.H and
                    // read with the Context obtained from composerImpl.k.
                    val icon = Icon.createWithResource(composerImpl.k(I2.m_2.b) as Context, df.a_2.H(data.bg))
                    val palette = data.palette
                    // Alpha is scaled to the 0–255 range before Dc.a_2.W; for example alpha 0.5
                    // gives 127.5, which is combined with the dial colour to tint the background
                    // icon.
                    val colorInt = c2.a_2.k(palette.colors.dial, Dc.a_2.W(palette.alpha * 255))
                    icon.setTint(colorInt)
                    val modifier = Dc.a_2.A(I2.v_2.a)
                    a.a_2.c(I2.y_2(icon), "", modifier, 0, null, composerImpl, 48, 24)
                    // The dial is drawn over the background, at the size read through
                    // composerImpl.k(I2.m_2.a).
                    DialComposables.DialFace(data.dial, data.palette, (composerImpl.k(I2.m_2.a) as D1.h_2).a, composerImpl, 3072)
                    // Below Android 12 each hand is a pre-rendered layout; from 12 on the clock view takes tinted hand icons.
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk < 31) {
                        // Each SDK branch is bracketed by composerImpl.Z with its own constant and
                        // a closing composerImpl.q(false).
                        composerImpl.Z(1218414493)
                        val pkg = ctx.getPackageName()
                        val sA = data.handStyle.id
                        val colorB = Rgb332Color.BITS
                        // The key keeps only the low 8 bits of C1_2.p applied to the hour colour;
                        // for example, with hand style id 2 and a value of 0x1E3, the key is
                        // clock_hour_2_227.
                        val hourKey = "clock_hour_" + sA + "_" + (C1_2.p(data.palette.colors.hour) and 0xFF)
                        val built: t4.d_2 = try {
                            // A key missing from ClockLayouts.layouts makes the non-null assertion
                            // throw, which the catch routes into f1.G_2.t.
                            val resolvedId = ClockLayouts.layouts[hourKey]!!
                            t4.c_2(resolvedId)
                        } catch (failure: Throwable) {
                            f1.G_2.t(failure, failure)
                        }
                        // A t4.b_2 result is logged with the failing key and then yields layout id
                        // 0 below.
                        if (built is t4.b_2) {
                            if (xf.d_2.c.size != 0) {
                                xf.d_2.a.b(M7.e_2.i("ERROR layout KEY = ", hourKey))
                            }
                        }
                        val hourRes = if (built is t4.c_2) {
                            built.a
                        } else if (built is t4.b_2) {
                            0
                        } else {
                            // Reached only for a t4.d_2 that is neither t4.c_2 nor t4.b_2.
                            throw E4.e_2()
                        }

                        val hourViews = RemoteViews(pkg, (hourRes as Number).toInt())
                        AndroidRemoteViews(hourViews, null, composerImpl, 0, 2)
                        val packageName = ctx.getPackageName()
                        val sA2 = data.handStyle.id
                        val colorB2 = Rgb332Color.BITS
                        // Built the same way as the hour key but from the minute colour, so the
                        // two hands can resolve to different layouts.
                        val minuteKey = "clock_minute_" + sA2 + "_" + (C1_2.p(data.palette.colors.minute) and 0xFF)
                        val layoutWrapper: t4.d_2 = try {
                            val resolvedId = ClockLayouts.layouts[minuteKey]!!
                            t4.c_2(resolvedId)
                        } catch (failure: Throwable) {
                            f1.G_2.t(failure, failure)
                        }
                        if (layoutWrapper is t4.b_2) {
                            if (xf.d_2.c.size != 0) {
                                xf.d_2.a.b(M7.e_2.i("ERROR layout KEY = ", minuteKey))
                            }
                        }
                        // Same fallback as the hour hand: id 0 after a logged failure, and E4.e_2
                        // for any other t4.d_2 subtype.
                        val minuteLayout = if (layoutWrapper is t4.c_2) {
                            layoutWrapper.a
                        } else if (layoutWrapper is t4.b_2) {
                            0
                        } else {
                            throw E4.e_2()
                        }

                        val remoteViews = RemoteViews(packageName, (minuteLayout as Number).toInt())
                        AndroidRemoteViews(remoteViews, null, composerImpl, 0, 2)
                        composerImpl.q(false)
                    } else {
                        composerImpl.Z(1218860180)
                        val pkg2 = ctx.getPackageName()
                        val layoutId = com.hafezco.android.clock_three_5zu1.R.layout.widget_analog_clock
                        val views = RemoteViews(pkg2, layoutId)
                        // A hand style with no entry leaves the plain widget_analog_clock layout
                        // with no custom hand icons set.
                        val dialIcons = HandIcons.byStyle[data.handStyle]
                        if (dialIcons != null) {
                            // The array must hold at least three resources, in the order hour,
                            // minute, second.
                            val hourIcon = Icon.createWithResource(ctx, dialIcons[0])
                            hourIcon.setTint(data.palette.colors.hour)
                            val hourViewId = com.hafezco.android.clock_three_5zu1.R.id.clockHolder
                            // setHourHand, setMinuteHand and setSecondHand are AnalogClock methods
                            // added in API 31, which is why this path needs the SDK check above.
                            views.setIcon(hourViewId, "setHourHand", hourIcon)
                            val minuteIcon = Icon.createWithResource(ctx, dialIcons[1])
                            minuteIcon.setTint(data.palette.colors.minute)
                            val minuteViewId = com.hafezco.android.clock_three_5zu1.R.id.clockHolder
                            views.setIcon(minuteViewId, "setMinuteHand", minuteIcon)
                            val secondIcon = Icon.createWithResource(ctx, dialIcons[2])
                            secondIcon.setTint(data.palette.colors.second)
                            val secondViewId = com.hafezco.android.clock_three_5zu1.R.id.clockHolder
                            views.setIcon(secondViewId, "setSecondHand", secondIcon)
                        }
                        AndroidRemoteViews(views, null, composerImpl, 0, 2)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }

            13 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val dials = this.first as DialComposables
                val data = this.second as ClockAnalogM3Data
                // Passes the ClockAnalogM3Data in second to Preview on the DialComposables held in
                // first.
                dials.Preview(data, composer, p0.r_2.M(49))
                return Unit
            }

            14 -> {
                val x = arg1 as Float
                val y = arg2 as Float
                val onClaim = this.first as e0
                // arg1 goes to first's i and arg2 to second's i, in that order; both must be
                // Float.
                onClaim.i(x)
                val onFailure = this.second as e0
                onFailure.i(y)
                return Unit
            }

            15 -> {
                val composer = arg1 as p0.m_2
                val flags = arg2 as Int
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(flags and 1, (flags and 3) != 2)) {
                    val shape = P.i_2.b(20)
                    val span = O0_2.f(O0_2.c(E0.s_2.b, 1.0f), 50, 0.0f, 2)
                    val launcher = this.first as e.n_2
                    // The cached action is rebuilt when composerImpl.i reports a change for
                    // launcher, or when the stored value from M equals p0.l.a.
                    val tag = composerImpl.i(launcher)
                    val existing = composerImpl.M()
                    var action = existing
                    if (tag || existing == p0.l.a) {
                        val variant = this.second as Y_2
                        // The new action captures the Y_2 from second together with the launcher,
                        // and k0 stores it so that later calls can reuse it.
                        action = e.d_2(24, variant, launcher)
                        composerImpl.k0(action)
                    }
                    val drawerAction = action as Function0<*>
                    val renderer = ImagePickerKt.pickButton
                    // The action, span, shape and pickButton renderer are passed to O_2.n together
                    // with two integer constants.
                    app.widget10.O_2.n(drawerAction, span, false, shape, null, null, null, renderer, composerImpl, 805306368, 500)
                } else {
                    composerImpl.S()
                }
                return Unit
            }

            16 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val info = this.first as E0.s_2
                val toggler = this.second as Function1<*, *>
                ImagePickerKt.ImagePicker(info, toggler, composer, p0.r_2.M(1))
                return Unit
            }

            17 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val host = this.first as ActionDispatcher
                val feedback = this.second as i3.c_2
                // Dc.a_2.d receives the ActionDispatcher from first and the i3.c_2 from second.
                Dc.a_2.d(host, feedback, composer, p0.r_2.M(71))
                return Unit
            }

            18 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val helper = this.first as SettingsRow
                val suggestion = this.second as SettingsItem
                // Content on the SettingsRow in first receives the SettingsItem in second.
                helper.Content(suggestion, composer, p0.r_2.M(49))
                return Unit
            }

            19 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val status = this.first as SettingsOption
                val provider = this.second as Function1<*, *>
                // The Function1 in second is passed to OptionRow alongside the SettingsOption in
                // first.
                SettingsScreens.OptionRow(status, provider, composer, p0.r_2.M(1))
                return Unit
            }

            20 -> {
                val composer = arg1 as p0.m_2
                arg2 as Int
                val changed = p0.r_2.M(1)
                val inputSource = this.first as E0.s_2
                val callback = this.second as Function0<*>
                // The argument order differs from the other branches: the flags come first and the
                // composer comes last.
                PaywallScreen.Content(changed, callback, inputSource, composer)
                return Unit
            }

            else -> {
                // Any kind outside 0 to 20, including negative values, lands here and shows the
                // Bitmap in second inside the widget_launcher_icon layout.
                val composer = arg1 as p0.m_2
                val changed = arg2 as Int
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val m = Dc.a_2.A(I2.v_2.a)
                    val context = this.first as Context
                    val pkg = context.packageName
                    val layoutId = com.hafezco.android.clock_three_5zu1.R.layout.widget_launcher_icon
                    val rv = RemoteViews(pkg, layoutId)
                    val iconId = com.hafezco.android.clock_three_5zu1.R.id.icon
                    rv.setImageViewBitmap(iconId, this.second as Bitmap)
                    // This is the only AndroidRemoteViews call that passes a modifier, built from
                    // Dc.a_2.A(I2.v_2.a) as for the background icon in kind 12, and it passes 0
                    // where the others pass 2.
                    AndroidRemoteViews(rv, m, composerImpl, 0, 0)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }
}
