/*
 * Dispatches on the integer type to one of sixteen paths: values 0 to 14, plus a last branch for
 * any other value. Each path casts the three stored values and the two invoke arguments to
 * whatever it needs. Most branches pass straight to one composable with a fixed changed value from
 * r_2.M. Branches 1, 3, 14 and the last branch first check composer.P, and call composer.S instead
 * of their content when it returns false. Branch 3 and the last branch build RemoteViews for
 * AndroidRemoteViews, and branch 13 starts a DragAnimation. Branch 11 is the only one whose result
 * is returned; every other branch returns Unit.
 */
package ui.widget

import A.C_2
import A.j1_2
import C.L1_2
import E0.s_2
import G.h_2
import G.y_2
import L0.F_2
import app.coroutine.z_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.util.SizeF
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViewsKt
import app.clock.data.ClockFullData
import app.common.StartRoute
import app.common.Storage
import app.dialog.DialogModel
import app.files.FileUris
import valvarex.bean.ValvaRexData
import app.layouts.ClockLayouts
import app.model.ClockHands
import clock.material3.bean.Palette
import app.model.PaletteSettings
import app.nav.NavGraphContent
import app.nav.NavTransition
import app.settings.SettingsStore
import app.state.AppState
import app.style.TextAppearance
import app.ui.common.IconTextRow
import app.ui.flip.ValvaRexContainer
import app.ui.mode.EditMode
import app.ui.mode.LocalEditMode
import app.ui.palette.PaletteExtraOptions
import app.ui.palette.PaletteOptions
import app.ui.palette.SettingsOptions
import app.ui.picker.OptionPicker
import app.ui.select.SelectionList
import app.ui.shared.PaletteContainer
import app.ui.shared.widgetSize
import app.widget.content.OverlayContent
import app.widget.overlay.OverlayBox
import app.widget.preview.DragAnimation
import app.widget.preview.WidgetPreviewFrame
import app.widget.text.WidgetText
import com.google.android.gms.internal.measurement.C1_2
import com.garrerex.player.app.MusicAppDialogHandler
import f1.G_2
import app.widget10.R0_2
import p0.Y_2
import p0.m_2
import p0.q_2
import p0.r_2
import java.io.File

/**
 * The property names do not match what the branches cast them to, so go by each branch's casts. In
 * branch 3, for example, widgetInfo is a Bitmap, mostUsedApps is a Context and data is a
 * ClockFullData.
 */
class WidgetContentLambda(
    val widgetInfo: Any?,
    val mostUsedApps: Any?,
    val data: Any?,
    val type: Int
) : (Any?, Any?) -> Any? {

    /**
     * The extra Int is dropped, so only type picks the branch. Two instances that differ only in
     * extra behave the same.
     */
    constructor(widgetInfo: Any?, mostUsedApps: Any?, data: Any?, extra: Int, type: Int) :
        this(widgetInfo, mostUsedApps, data, type)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(config: Any?, flags: Any?): Any? {
        // If a stored value or an argument has the wrong type for the chosen branch, its cast
        // throws ClassCastException before anything further runs.
        when (type) {
            0 -> {
                val composer = config as m_2
                // The changed value passed on here is always r_2.M(1). The same holds in branches
                // 2, 4, 5 and 7 to 10. Branch 6 uses r_2.M(49) and branch 12 uses r_2.M(385).
                val changed = r_2.M(1)
                ValvaRexContainer(
                    widgetInfo as ValvaRexData,
                    mostUsedApps as L1_2,
                    data as (Any?, Any?) -> Any?,
                    composer,
                    changed
                )
            }
            1 -> {
                val composer = config as q_2
                val changedFlags = flags as Int
                // composer.P gets the low bit of changedFlags and whether the low two bits differ
                // from 2. For example, flags 2 passes 0 and false, and flags 3 passes 1 and true.
                // Branch 3, branch 14 and the last branch use the same test.
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val verticalPadding = R0_2.e
                    val padded = G.c_2.D(widgetInfo as s_2, 0.0f, verticalPadding, 1)
                    val modifier = C_2.v(G.c_2.J(padded), mostUsedApps as j1_2, true)
                    val measurePolicy = y_2.a(h_2.c, E0.c_2.M, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(modifier, composer)
                    val nodeFactory = e1.h_2.b
                    // The order is: d0; then l(nodeFactory) when composer.S is true, or n0
                    // otherwise; then the r_2.J and M7.e_2.p calls; then data's content; and
                    // q(true) last.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    val setKeyHash = e1.h_2.j
                    // M7.e_2.p runs when composer.S is true, or when composer.M() returns
                    // something other than keyHash, the hash of composer.T.
                    if (composer.S || composer.M() != keyHash) {
                        M7.e_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    r_2.J(e1.h_2.d, materialized, composer)
                    (data as x0.c_2).invoke(G.C_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            2 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                OptionPicker(
                    widgetInfo as Y_2,
                    mostUsedApps as String,
                    data as List<*>,
                    composer,
                    changed
                )
            }
            3 -> {
                val bitmap = widgetInfo as Bitmap
                val context = mostUsedApps as Context
                val widget = data as ClockFullData
                val composer = config as q_2
                val changedFlags = flags as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val glanceModifier = I2.v_2.a
                    a.a_2.c(I2.f_2(bitmap), null, Dc.a_2.A(glanceModifier), 0, null, composer, 48, 24)
                    val viewsModifier = Dc.a_2.A(glanceModifier)
                    val packageName = context.packageName
                    // The key joins the face id with the low eight bits of C1_2.p applied to the
                    // primary colour. With face id 3 and a masked value of 12, the key is
                    // clock_hour_3_12.
                    val layoutKey = "clock_hour_" + widget.face.id + "_" +
                        (C1_2.p(widget.settings.colors.primary).toInt() and 0xff)
                    // A missing key makes the !! throw NullPointerException, and a non-Number
                    // entry throws ClassCastException. Both are caught and passed to G_2.t rather
                    // than leaving invoke.
                    val result: t4.d_2 = try {
                        t4.c_2((ClockLayouts.layoutIds[layoutKey]!! as Number).toInt())
                    } catch (e: Throwable) {
                        G_2.t(e, e)
                    }
                    val failed = result is t4.b_2
                    if (failed) {
                        val logger = xf.d_2.a
                        // The error line, which includes the key, is written only when xf.d_2.c is
                        // non-empty.
                        if (xf.d_2.c.size != 0) {
                            logger.b("ERROR layout KEY = $layoutKey")
                        }
                    }
                    // Falls back to layout 0 when no layout is registered for the key
                    val layoutId: Any? = if (result is t4.c_2) {
                        result.a
                    } else {
                        // A result that is neither t4.c_2 nor t4.b_2 throws E4.e_2 instead of
                        // taking the fallback.
                        if (!failed) {
                            throw E4.e_2()
                        }
                        0
                    }
                    val views = RemoteViews(packageName, (layoutId as Number).toInt())
                    // Hand icons are set only on SDK 31 and above, and only when iconsByFace has
                    // an entry for the face. The array then needs at least three entries, read as
                    // hour, minute and second in that order.
                    if (Build.VERSION.SDK_INT >= 31) {
                        val hands = ClockHands.iconsByFace[widget.face] as Array<Int>?
                        if (hands != null) {
                            val hourIcon = Icon.createWithResource(context, hands[0])
                            hourIcon.setTint(widget.settings.colors.primary)
                            // RemoteViews.setIcon calls the named method on the same view with the
                            // Icon. Hour, minute and second are tinted with the primary, secondary
                            // and tertiary colours respectively.
                            views.setIcon(2131361883, "setHourHand", hourIcon)
                            val minuteIcon = Icon.createWithResource(context, hands[1])
                            minuteIcon.setTint(widget.settings.colors.secondary)
                            views.setIcon(2131361883, "setMinuteHand", minuteIcon)
                            val secondIcon = Icon.createWithResource(context, hands[2])
                            secondIcon.setTint(widget.settings.colors.tertiary)
                            views.setIcon(2131361883, "setSecondHand", secondIcon)
                        }
                    }
                    // The same Dc.a_2.A modifier is used for both the bitmap call above and these
                    // RemoteViews.
                    AndroidRemoteViewsKt.AndroidRemoteViews(views, viewsModifier, composer, 0, 0)
                } else {
                    composer.S()
                }
            }
            4 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                IconTextRow(
                    widgetInfo as R0.f_2,
                    mostUsedApps as String,
                    data as String,
                    composer,
                    changed
                )
            }
            5 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                SelectionList(
                    widgetInfo as List<*>,
                    mostUsedApps,
                    data as (Any?) -> Any?,
                    composer,
                    changed
                )
            }
            6 -> {
                val composer = config as m_2
                val changed = r_2.M(49)
                SettingsOptions(
                    widgetInfo as PaletteSettings,
                    mostUsedApps as List<*>,
                    data as (Any?) -> Any?,
                    composer,
                    changed
                )
            }
            7 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                PaletteOptions(
                    widgetInfo as Palette,
                    mostUsedApps as List<*>,
                    data as (Any?) -> Any?,
                    composer,
                    changed
                )
            }
            8 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                PaletteExtraOptions(
                    widgetInfo as Palette,
                    mostUsedApps as ArrayList<*>,
                    data as (Any?) -> Any?,
                    composer,
                    changed
                )
            }
            9 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                WidgetText(
                    widgetInfo as I2.x_2,
                    mostUsedApps as String,
                    data as TextAppearance,
                    composer,
                    changed
                )
            }
            10 -> {
                val composer = config as m_2
                val changed = r_2.M(1)
                PaletteContainer(
                    widgetInfo as Palette,
                    mostUsedApps as L1_2,
                    data as (Any?, Any?) -> Any?,
                    composer,
                    changed
                )
            }
            11 -> {
                // This is the only branch whose result reaches the caller. config and flags go
                // through unchanged, as the composer and an Int.
                return MusicAppDialogHandler.DialogContent(
                    widgetInfo as (Any?) -> Any?,
                    mostUsedApps as DialogModel,
                    data as Y4.d_2,
                    config as m_2,
                    flags as Int
                )
            }
            12 -> {
                val composer = config as m_2
                val changed = r_2.M(385)
                WidgetPreviewFrame(
                    widgetInfo as SizeF,
                    mostUsedApps as K0.c_2,
                    data as (Any?, Any?) -> Any?,
                    composer,
                    changed
                )
            }
            13 -> {
                // config is not read here. flags, cast to K0.b_2, sits between the two y.d_2
                // values in DragAnimation, and the animation goes to app.coroutine.B_2.y with
                // widgetInfo cast to z_2.
                val dragAmount = flags as K0.b_2
                val animation = DragAnimation(mostUsedApps as y.d_2, dragAmount, data as y.d_2, null)
                app.coroutine.B_2.y(widgetInfo as z_2, null, null, animation, 3)
            }
            14 -> {
                val composer = config as q_2
                val changedFlags = flags as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val startRoute = StartRoute
                    val empty = p0.l.a
                    // Each of the four transitions is built only when composer.M() returns the
                    // very object p0.l.a, and only then is it passed to composer.k0. Enter, exit,
                    // pop enter and pop exit use NavTransition 11, 12, 13 and 10 in that order.
                    var enterTransition = composer.M()
                    if (enterTransition === empty) {
                        enterTransition = NavTransition(11)
                        composer.k0(enterTransition)
                    }
                    var exitTransition = composer.M()
                    if (exitTransition === empty) {
                        exitTransition = NavTransition(12)
                        composer.k0(exitTransition)
                    }
                    var popEnterTransition = composer.M()
                    if (popEnterTransition === empty) {
                        popEnterTransition = NavTransition(13)
                        composer.k0(popEnterTransition)
                    }
                    var popExitTransition = composer.M()
                    if (popExitTransition === empty) {
                        popExitTransition = NavTransition(10)
                        composer.k0(popExitTransition)
                    }
                    val settings = mostUsedApps as SettingsStore
                    val appState = data as AppState
                    val navController = widgetInfo as a3.y_2
                    // Unlike ||, or does not short-circuit, so composer.i runs for all three
                    // values every time. The graph builder is rebuilt when any of those calls
                    // returns true, or when composer.M() returns p0.l.a.
                    val invalid = composer.i(settings) or composer.i(appState) or composer.i(navController)
                    var graphBuilder = composer.M()
                    if (invalid || graphBuilder === empty) {
                        graphBuilder = NavGraphContent(navController, settings, appState, 1)
                        composer.k0(graphBuilder)
                    }
                    // The four transitions and graphBuilder are cast to one-argument functions
                    // here. A NavTransition or NavGraphContent that is not such a function would
                    // throw ClassCastException at this call.
                    d7.b_2.h(
                        navController,
                        startRoute,
                        null,
                        null,
                        null,
                        enterTransition as (Any?) -> Any?,
                        exitTransition as (Any?) -> Any?,
                        popEnterTransition as (Any?) -> Any?,
                        popExitTransition as (Any?) -> Any?,
                        graphBuilder as (Any?) -> Any?,
                        composer,
                        920125440
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                val composer = config as q_2
                val changedFlags = flags as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // size is read through composer.k. It sizes the RemoteViews through widgetSize
                    // and is also passed to whichever overlay path follows.
                    val size = (composer.k(I2.m_2.a) as D1.h_2).a
                    val photoId = mostUsedApps as String
                    val context = widgetInfo as Context
                    // The image is mask.webp inside the directory Storage.directory returns for
                    // photoId under "photos". FileUris.uriFor turns that file into the URI given
                    // to the image view.
                    val file: File = Storage.directory(context, photoId, "photos").resolve("mask.webp")
                    val sizeModifier = widgetSize(size)
                    val packageName = context.packageName
                    val views = RemoteViews(packageName, 2131562776)
                    views.setImageViewUri(2131362518, FileUris.uriFor(context, file))
                    AndroidRemoteViewsKt.AndroidRemoteViews(views, sizeModifier, composer, 0, 0)
                    val mode = composer.k(LocalEditMode)
                    val palette = data as Palette
                    // OverlayBox is drawn only outside EditMode.SELECT and when
                    // palette.showOverlay is set; otherwise o4.f_2.a shows OverlayContent with 2
                    // instead of 3. Each path pairs one composer.Z, with its own integer key, with
                    // one composer.q(false).
                    if (mode != EditMode.SELECT && palette.showOverlay) {
                        composer.Z(-1634613720)
                        composer.q(false)
                        val settings = palette.settings
                        val colors = settings.colors
                        val custom = colors.custom
                        // A non-null custom colour takes precedence over secondary. The result of
                        // F_2.c then goes to L0.v_2.b along with settings.alpha as a Float.
                        val color = F_2.c(custom ?: colors.secondary)
                        OverlayBox(
                            size,
                            L0.v_2.b(settings.alpha.toFloat(), color),
                            0.15f,
                            null,
                            L2.c_2.g,
                            x0.d_2.d(531630912, OverlayContent(size, palette, 3), composer),
                            composer,
                            196992,
                            8
                        )
                    } else {
                        composer.Z(-1631823410)
                        o4.f_2.a(
                            widgetSize(size),
                            null,
                            x0.d_2.d(1849627521, OverlayContent(size, palette, 2), composer),
                            composer,
                            384,
                            2
                        )
                        composer.q(false)
                    }
                } else {
                    composer.S()
                }
            }
        }
        // Every branch except 11 reaches this line, so those branches all yield Unit.
        return Unit
    }
}
