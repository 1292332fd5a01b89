/*
 * Wraps one packed `color` value as a Function1 whose `kind` selects what is done with it and what
 * the receiver must be. Depending on `kind`, it writes the value into a store, draws a circle,
 * applies a cursor style, configures a Balloon.Builder, returns the value or a scaled offset, or
 * resumes a frame continuation. Each branch casts the receiver to a different type, so a receiver
 * that doesn't match `kind` throws ClassCastException.
 */
package app.overlay

import C.s2_2
import L0.m_2
import Q.H_2
import androidx.compose.ui.graphics.Color
import app.config3.I_2
import app.config3.J_2
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.setBackgroundColor
import m1.z_2
import t7.u0_2

class BalloonStateAction(@JvmField val color: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as z2.b_2).g(CacheStore.valueKey, color)
                return null
            }
            1 -> {
                val drawWithCache = receiver as I0.d_2
                // Takes the upper 32 bits of the packed size as float bits; half of that value is
                // the radius.
                val f2 = drawWithCache.A.c() shr 32
                val radius = Float.fromBits(f2.toInt()) / 2f
                return drawWithCache.b(
                    s2_2(
                        radius,
                        2,
                        u0_2.t(drawWithCache, radius),
                        m_2(color, 5)
                    )
                )
            }
            2 -> {
                (receiver as z_2).b(J_2.c, I_2(H_2.Cursor, color, app.config3.H_2.Middle, true))
                return Unit
            }
            3 -> {
                val builder = receiver as Balloon.Builder
                builder.setArrowSize(10)
                builder.setArrowPosition(0.5f)
                builder.setElevation(0)
                builder.setArrowElevation(0)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                // Both dimensions are passed as Integer.MIN_VALUE.
                builder.setWidth(Integer.MIN_VALUE)
                builder.setHeight(Integer.MIN_VALUE)
                builder.setPadding(0)
                builder.setMarginHorizontal(12)
                builder.setCornerRadius(10.0f)
                builder.setBackgroundColor(Color(color.toULong()))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                return Unit
            }
            4 -> return color
            // Kinds 5 and 6 share this formula. The low 32 bits of `color` are read as an int,
            // negated, scaled by 0.13 and truncated, then packed into the low half with a zero
            // high half. Example: low bits 100 give -13.
            5 -> return D1.j_2((0L shl 32) or (4294967295L and (-(color and 4294967295L).toInt() * 0.13f).toInt().toLong()))
            6 -> return D1.j_2((0L shl 32) or (4294967295L and (-(color and 4294967295L).toInt() * 0.13f).toInt().toLong()))
            else -> {
                val bVar = receiver as p0.d_2
                val onFrame = bVar.b
                // If either the frame callback or the continuation is missing, nothing is resumed.
                // A throw from `onFrame` is caught by runCatching and resumes the continuation
                // with a failure.
                if (onFrame != null) {
                    val continuation = bVar.a
                    if (continuation != null) {
                        continuation.resumeWith(runCatching { onFrame.invoke(color) })
                    }
                }
                return Unit
            }
        }
    }
}
