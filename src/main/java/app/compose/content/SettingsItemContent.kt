/*
 * Renders one piece of a settings screen, chosen by variant, as a three-argument composable lambda
 * whose arguments are cast separately in each branch. p2 is the composer, p3 is an int of flags in
 * variants 0–3, and only variant 3 reads p1. Variants 0–2 draw clickable settings rows whose click
 * handlers are SettingsItemAction objects remembered in the composer per context. Variants 0 and 2
 * also build their vector icons once into static fields. Variant 3 draws a resource icon sized
 * from p1, variant 4 a single label, variant 5 bitmap cache statistics, and any other variant a
 * text dump of widget and media state; every branch returns Unit.
 */
package app.compose.content

import android.content.Context
import android.graphics.drawable.Icon
import android.text.format.Formatter
import app.widget6.composableCache
import app.core3.BitmapLruCache
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import java.text.Format
import java.text.SimpleDateFormat
import loading.ItemCountLoader
import app.loading.LoadingSpinners
import app.media.widget.WidgetMedia
import app.media.widget.WidgetMediaRegistry
import kotlin.reflect.error.WidgetScaffold
import settings.SettingsRows

class SettingsItemContent(
    private val context: Context,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (variant) {
            0 -> {
                val composer = p2 as p0.q_2
                val index = p3 as Int
                // Drawing depends on P, given the low bit of p3 and a test on the bits 0x11. For
                // example, p3 = 16 gives 16 and 0x11 = 16, so the second argument is false, while
                // p3 = 0 gives true. When P returns false, composer.S() runs instead.
                if (composer.P(index and 1, (index and 0x11) != 16)) {
                    val title = t7.u0_2.K(composer, 2131820929)
                    val subtitle = t7.u0_2.K(composer, 2131820928)
                    // Build the thumb-up icon once and keep it cached
                    var like = C1_2.e
                    // The field is null only until the first build, because the finished icon is
                    // stored back into it; later invocations skip the whole path construction.
                    if (like == null) {
                        val builder = R0.e_2("Filled.ThumbUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = R0.I_2.a
                        val fillColor = L0.v_2.b
                        val fill = L0.Z_2(fillColor)
                        val path = R0.g_2(0, false)
                        path.t(1.0f, 21.0f)
                        path.q(4.0f)
                        path.r(5.0f, 9.0f)
                        path.r(1.0f, 9.0f)
                        path.C(12.0f)
                        path.j()
                        path.t(23.0f, 10.0f)
                        path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.q(-6.31f)
                        path.s(0.95f, -4.57f)
                        path.s(0.03f, -0.32f)
                        path.l(0.0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f)
                        path.r(14.17f, 1.0f)
                        path.r(7.59f, 7.59f)
                        path.k(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f)
                        path.C(10.0f)
                        path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.q(9.0f)
                        path.l(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f)
                        path.s(3.02f, -7.05f)
                        path.l(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
                        path.C(-2.0f)
                        path.j()
                        R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                        like = builder.b()
                        C1_2.e = like
                    }
                    // Click handler is remembered per context
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    // A new SettingsItemAction with code 1 is created only when
                    // composer.i(context) returns true or the remembered slot still holds the
                    // sentinel p0.l.a. k0 then stores it, so later invocations with the same
                    // context reuse the stored object instead of allocating a new one.
                    if (contextChanged || onClick === p0.l.a) {
                        onClick = SettingsItemAction(context, 1)
                        composer.k0(onClick)
                    }
                    // Code 1 logs "rate_us" and opens the package link. Variant 2 passes a null
                    // subtitle and 10 instead of 8 in the last position.
                    SettingsRows.settingsRow(title, subtitle, like, null, onClick as () -> Unit, composer, 0, 8)
                } else {
                    composer.S()
                }
                Unit
            }
            1 -> {
                val composer = p2 as p0.q_2
                val index = p3 as Int
                val isChanged = (index and 0x11) != 16
                if (composer.P(index and 1, isChanged)) {
                    val title = t7.u0_2.K(composer, 2131820950)
                    val subtitle = t7.u0_2.K(composer, 2131820952)
                    // Unlike variants 0 and 2, this row takes its icon from z1.w() on each
                    // invocation, with no static field checked here.
                    val help = z1.w()
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    if (contextChanged || onClick === p0.l.a) {
                        // Code 2 builds and starts the share chooser for the app link.
                        onClick = SettingsItemAction(context, 2)
                        composer.k0(onClick)
                    }
                    SettingsRows.settingsRow(title, subtitle, help, null, onClick as () -> Unit, composer, 0, 8)
                } else {
                    composer.S()
                }
                Unit
            }
            2 -> {
                val composer = p2 as p0.q_2
                val index = p3 as Int
                val isChanged = (index and 0x11) != 16
                if (composer.P(index and 1, isChanged)) {
                    // This row shows only a title, so the subtitle argument at the end of the
                    // branch is null.
                    val privacyPolicy = t7.u0_2.K(composer, 2131820923)
                    // Build the privacy-tip icon once and keep it cached
                    var privacyTip = U4.g_2.b
                    if (privacyTip == null) {
                        val builder = R0.e_2("Filled.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = R0.I_2.a
                        val fillColor = L0.v_2.b
                        val fill = L0.Z_2(fillColor)
                        val path = R0.g_2(0, false)
                        path.t(12.0f, 1.0f)
                        path.r(3.0f, 5.0f)
                        path.C(6.0f)
                        path.l(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                        path.l(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                        path.B(5.0f)
                        path.r(12.0f, 1.0f)
                        path.r(12.0f, 1.0f)
                        path.j()
                        path.t(11.0f, 7.0f)
                        path.q(2.0f)
                        path.C(2.0f)
                        path.q(-2.0f)
                        path.B(7.0f)
                        path.j()
                        path.t(11.0f, 11.0f)
                        path.q(2.0f)
                        path.C(6.0f)
                        path.q(-2.0f)
                        path.B(11.0f)
                        path.j()
                        R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                        privacyTip = builder.b()
                        U4.g_2.b = privacyTip
                    }
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    if (contextChanged || onClick === p0.l.a) {
                        // Code 0 opens the privacy page in the custom-tab flow.
                        onClick = SettingsItemAction(context, 0)
                        composer.k0(onClick)
                    }
                    SettingsRows.settingsRow(privacyPolicy, null, privacyTip, null, onClick as () -> Unit, composer, 0, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            3 -> {
                val dpSize = p1 as D1.h_2
                val composer = p2 as p0.q_2
                var index = p3 as Int
                // When both bits of 6 are clear in p3, one of them is set from
                // composer.f(dpSize.a): 4 if it returns true, else 2. For example, p3 = 0 with f
                // true becomes 4, and 4 and 0x13 = 0, which is not 18, so P gets true. p3 = 18
                // already has bit 2 set, stays 18, and gives false.
                if ((index and 6) == 0) {
                    index = index or (if (composer.f(dpSize.a)) 4 else 2)
                }
                val isChanged = (index and 0x13) != 18
                if (composer.P(index and 1, isChanged)) {
                    val modifier = De.l.D(dpSize.a)
                    // The icon object is created from the resource id again on every invocation
                    // that reaches this point; it is not cached like the vector icons.
                    val icon = Icon.createWithResource(context, 2131233320)
                    o4.f_2.a(
                        U4.g_2.p(modifier, I2.y_2(icon), null, 6),
                        L2.c_2.g,
                        composableCache,
                        composer, 384, 0
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            4 -> {
                val composer = p2 as p0.m_2
                val label = context.getString(2131820991)
                // Size 16 passes through J1_2.Y and then D1.o_2, and the color is built from a
                // fixed long; both go into the P2.i_2 style for the label.
                val fontSize = J1_2.Y(16)
                val color = L0.F_2.e(4294826037L)
                val textColor = Q2.i_2(color)
                val textSize = D1.o_2(fontSize)
                Ic.J_2.g(label, null, P2.i_2(textColor, textSize, null, null, 124), 0, composer, 0, 10)
                Unit
            }
            5 -> {
                val composer = p2 as p0.m_2
                // The cache is read directly while composing, so the two lines reflect its state
                // at that moment. formatFileSize turns the totalSize byte count into a localized
                // string such as "1.5 MB".
                val text1 = "totalCount = ${BitmapLruCache.entries.size}"
                val textColor = L0.v_2.h
                Ic.J_2.g(text1, null, P2.i_2(Q2.i_2(textColor), null, null, null, 126), 0, composer, 0, 10)
                val text2 = "totalSize = " + Formatter.formatFileSize(context, BitmapLruCache.totalSize)
                Ic.J_2.g(text2, null, P2.i_2(Q2.i_2(textColor), null, null, null, 126), 0, composer, 0, 10)
                Unit
            }
            else -> {
                val ds = LoadingSpinners.initialized
                val composer = p2 as p0.q_2
                // Loader is remembered per context and run synchronously
                val contextChanged = composer.i(context)
                var loader = composer.M()
                if (contextChanged || loader === p0.l.a) {
                    // The loader is remembered the same way as the click handlers, so a new
                    // ItemCountLoader is made only for a new context or an empty slot.
                    loader = ItemCountLoader(context, null)
                    composer.k0(loader)
                }
                // The remembered loader is passed with qc.j_2.A to B_2.C, and the returned value
                // is printed after "count:" in the summary.
                val count = app.coroutine.B_2.C(qc.j_2.A, loader as (Any?, Any?) -> Any?)
                // A new formatter is built on each invocation and applied to the four
                // WidgetScaffold timestamps, giving year-month-day followed by hour:minute:second.
                val format: Format = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
                // The literal holds indentation and "|" markers around each field. It goes through
                // Sd.o_2.P before being appended after the ds and count values.
                val status = Sd.o_2.P(
                    "\n            |isRunning: " + WidgetScaffold.isRunning + " | isConnect: " + WidgetScaffold.isConnect +
                            "\n            \n            |createCount: " + WidgetScaffold.createCount +
                            "\n            |lastCreateTime: " + format.format(WidgetScaffold.lastCreateTime) +
                            "\n            |lastDestroyTime: " + format.format(WidgetScaffold.lastDestroyTime) +
                            "\n            \n            |connectCount: " + WidgetScaffold.connectCount +
                            "\n            |lastConnectTime: " + format.format(WidgetScaffold.lastConnectTime) +
                            "\n            |lastDisconnectTime: " + format.format(WidgetScaffold.lastDisconnectTime) +
                            "\n         "
                )
                val text1 = "ds: $ds count:$count$status"
                val textColor = L0.v_2.h
                Ic.J_2.g(text1, null, P2.i_2(Q2.i_2(textColor), null, null, null, 126), 0, composer, 0, 10)
                // Each registry entry adds one text block, in the map's iteration order, and an
                // empty registry leaves only the summary. Each value is cast to WidgetMedia, so a
                // value of any other type throws ClassCastException.
                for (entry in WidgetMediaRegistry.instance.entries) {
                    val media = entry.value as WidgetMedia
                    val packageName = media.packageName
                    val isPlaying = media.audio.isPlaying
                    val string2 = Sd.o_2.P(
                        "\n                    -----------------\n                    " + packageName +
                                "\n                    playing = " + isPlaying + " active = " + media.audio.isActive +
                                "\n                    " + media.audio.name +
                                "\n                    ------------------\n                "
                    )
                    // Every text in this branch and in variant 5 uses the same L0.v_2.h color with
                    // the 126 style mask.
                    val entryColor = L0.v_2.h
                    Ic.J_2.g(string2, null, P2.i_2(Q2.i_2(entryColor), null, null, null, 126), 0, composer, 0, 10)
                }
                Unit
            }
        }
}
