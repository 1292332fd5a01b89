package app.ui.artwork

import De.l
import Ic.J_2
import L0.F_2
import L0.v_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import backdrop.BackdropLambda
import boxes.BoxLambda
import clock.ClockData
import com.google.android.renderscript.Toolkit
import content.ContentLambda
import cover.DefaultArtwork
import kotlin.jvm.internal.C_2
import p0.m_2
import p0.q_2
import restart.RestartLambda
import shared.SharedLambda
import theme.CoverModifiers
import theme.ThemeLocals

object CoverArtwork {
    val coverBorderStyle = x0.c_2(ContentLambda(9), false, -1831076250)

    val coverPaddingStyle = x0.c_2(SharedLambda(22), false, -922253009)

    val coverShadowStyle = x0.c_2(PanelLambda(0), false, -423551791)

    val coverFrameStyle = x0.c_2(SharedLambda(23), false, -1542696731)

    val coverGlowStyle = x0.c_2(PanelLambda(1), false, -605782265)

    fun drawCover(
        spec: ClockEditorSpec,
        size: Long,
        composer: m_2,
        changed: Int,
    ) {
        val impl = composer as q_2
        impl.b0(787740050)
        val dirty = changed or (if (impl.f(size)) 32 else 16)
        if (impl.P(dirty and 1, (dirty and 0x11) != 16)) {
            val context = impl.k(I2.m_2.b) as Context
            val theme = ThemeLocals.current(impl)
            val artwork = if (theme != null) theme.artwork else DefaultArtwork.create()
            val sizeValue = J_2.M(size)
            // Converts size to device pixels, e.g. density 2.75 and size 48 give 132 px.
            val pixels = Dc.a_2.X(context.resources.displayMetrics.density * sizeValue)
            val root: ViewGroup = FrameLayout(context)
            val source = artwork.bitmap
            // The shorter edge sets the square crop, e.g. 400x300 gives 300.
            val side = Math.min(source.width, source.height)
            val config = Bitmap.Config.ARGB_8888

            // Crop the artwork to a centered circle
            val rounded = Bitmap.createBitmap(side, side, config)
            val canvas = Canvas(rounded)
            val paint = Paint()
            val rect = Rect(0, 0, side, side)
            val rectF = RectF(rect)
            paint.isAntiAlias = true
            // The bitmap is cleared to transparent so everything outside the circle stays
            // see-through.
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -12434878
            val sideF = side.toFloat()
            val radius = sideF / 2.0f
            canvas.drawRoundRect(rectF, radius, radius, paint)
            // With SRC_IN, the next bitmap keeps only the pixels that fall inside the circle just
            // drawn.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val left: Float
            val top: Float
            // Offsets center the longer axis. For 400x300, left is -50; for 300x400, top is -50.
            if (source.width > source.height) {
                left = -(source.width - source.height) / 2.0f
                top = 0.0f
            } else {
                top = (source.width - source.height) / 2.0f
                left = 0.0f
            }
            canvas.drawBitmap(source, left, top, paint)

            // Shrink the circle to 90% and center it
            val scaled = Bitmap.createBitmap(side, side, config)
            val scaledCanvas = Canvas(scaled)
            val scaledPaint = Paint()
            val matrix = Matrix()
            matrix.setScale(0.9f, 0.9f)
            // The inset is 5% of the side on each edge, e.g. side 300 gives 15 px and a 270 px
            // circle.
            val inset = (1 - 0.9f) / 2.0f * sideF
            matrix.postTranslate(inset, inset)
            scaledCanvas.drawBitmap(rounded, matrix, scaledPaint)

            // Blurred shadow behind the circle
            val layout = FrameLayout(context)
            // The copy is mutable so a Canvas can draw on it.
            var shadow = scaled.copy(config, true)
            val shadowCanvas = Canvas(shadow)
            val center = scaled.width / 2.0f
            // Radius 0.45 of the width matches the circle shrunk to 90%.
            val circleRadius = scaled.width * 0.9f / 2.0f
            val shadowPaint = Paint()
            shadowPaint.color = 1140850688
            shadowCanvas.drawCircle(center, center, circleRadius, shadowPaint)
            // The radius is 1/20 of the width and never above 25, e.g. 300 px gives 15.
            val blurRadius = (scaled.width / 20.0f).coerceIn(0.0f, 25.0f)
            // If the blur throws, the shadow is kept unblurred.
            runCatching {
                shadow = Toolkit.a(qc.f_2.K(shadow), blurRadius.toInt())
            }
            layout.background = BitmapDrawable(context.resources, shadow)
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.setImageBitmap(scaled)
            view.alpha = 0.8f
            layout.addView(view)
            root.addView(layout)
            // Root is laid out at pixels x pixels before being drawn into the cover bitmap.
            U4.g_2.H(root, pixels, pixels)
            val cover = Dc.a_2.u(root, Bitmap.Config.ARGB_8888)
            // Hidden artwork skips only the image; the content block below still runs with the
            // cover.
            if (!artwork.hidden) {
                impl.Z(-136571801)
                val modifier = CoverModifiers.sized(Dc.a_2.b0(J_2.M(size)), impl)
                a.a_2.c(I2.f_2(cover), null, modifier, 1, null, impl, 48, 16)
            } else {
                impl.Z(-143353392)
            }
            // Closes the group opened by either Z call, so both branches stay balanced.
            impl.q(false)
            o4.f_2.a(
                Dc.a_2.b0(J_2.M(size)),
                null,
                x0.d_2.d(645799536, CoverContentLambda(context, artwork, cover, 0), impl),
                impl,
                384,
                2,
            )
        } else {
            impl.S()
        }
        // The restart scope calls drawCover again with the same arguments.
        val scope = impl.s()
        if (scope != null) {
            scope.d = CoverRestartLambda(spec, size, changed, 0)
        }
    }

    fun drawWideBox(
        spec: ClockEditorSpec,
        state: ArtworkState,
        composer: m_2,
        changed: Int,
    ) {
        val impl = composer as q_2
        impl.b0(1430400458)
        val dirty = (if (impl.g(state)) 32 else 16) or changed
        if (impl.P(dirty and 1, (dirty and 0x11) != 16)) {
            val sizeRef = C_2()
            val available = (impl.k(I2.m_2.a) as D1.h_2).a
            sizeRef.A = available
            // Fit a 3:1 box into the available size
            val fitted = if (D1.f_2.a(D1.h_2.e(available), D1.h_2.d(available) * 3.0f) < 0) {
                a.a_2.b(D1.h_2.e(available), D1.h_2.e(available) / 3.0f)
            } else {
                a.a_2.b(D1.h_2.d(available) * 3.0f, D1.h_2.d(available))
            }
            // The lambda reads sizeRef, so it sees the fitted size, not the available one.
            sizeRef.A = fitted
            o4.f_2.a(
                l.D(fitted),
                L2.c_2.g,
                x0.d_2.d(1084546988, BoxLambda(13, sizeRef, state), impl),
                impl,
                384,
                0,
            )
        } else {
            impl.S()
        }
        val scope = impl.s()
        if (scope != null) {
            scope.d = BoxLambda(spec, state, changed, 14)
        }
    }

    fun drawPaletteBackdrop(data: ClockData, composer: m_2, changed: Int) {
        val impl = composer as q_2
        impl.b0(-1367993986)
        // Only bit 1 of changed is checked; data itself is never compared.
        val skip = changed and 1
        if (impl.P(skip, skip != 0)) {
            val context = impl.k(I2.m_2.b) as Context
            val theme = ThemeLocals.current(impl)
            val artwork = if (theme != null) theme.artwork else DefaultArtwork.create()
            // First available swatch of the artwork, in order of preference
            val palette = k3.d_2(artwork.bitmap).a()
            // Each lookup is tried in turn. If none yields a swatch, the color falls back to
            // F_2.D(v_2.f).
            val swatch = palette.a(k3.h_2.e)
                ?: palette.d
                ?: palette.a(k3.h_2.g)
                ?: palette.a(k3.h_2.d)
                ?: palette.a(k3.h_2.h)
                ?: palette.a(k3.h_2.i)
                ?: palette.a(k3.h_2.f)
            val color = if (swatch != null) swatch.d else F_2.D(v_2.f)
            val sizeRef = C_2()
            val available = (impl.k(I2.m_2.a) as D1.h_2).a
            sizeRef.A = available
            // Fit a 2.2:1 box into the available size
            val fitted = if (D1.f_2.a(D1.h_2.e(available), D1.h_2.d(available) * 2.2f) < 0) {
                a.a_2.b(D1.h_2.e(available), D1.h_2.e(available) / 2.2f)
            } else {
                a.a_2.b(D1.h_2.d(available) * 2.2f, D1.h_2.d(available))
            }
            sizeRef.A = fitted
            o4.f_2.a(
                l.D(fitted),
                L2.c_2.f,
                x0.d_2.d(-247836972, BackdropLambda(sizeRef, color, 1), impl),
                impl,
                384,
                0,
            )
        } else {
            impl.S()
        }
        val scope = impl.s()
        if (scope != null) {
            scope.d = RestartLambda(data, changed, 3)
        }
    }
}
