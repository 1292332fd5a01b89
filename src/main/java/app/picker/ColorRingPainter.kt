package app.picker

import app.core.VersionResolver

class ColorRingPainter(
    val ringWidth: Float,
    val fillFraction: Float,
    val insetFraction: Float,
) : (N0.e_2) -> Unit {
    override fun invoke(drawScope: N0.e_2) {
        // The size comes packed in one Long: the high 32 bits are the width's float bits and the
        // low 32 bits are the height's.
        val width = Float.fromBits((drawScope.c() shr 32).toInt())
        val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        val hueColor = VersionResolver.hsvToColor(ringWidth)
        val companion = L0.r_2.Companion
        // 水平方向：白色到当前色相
        val hueBrush = L0.q_2.a(
            companion,
            listOf(L0.v_2(L0.v_2.f), L0.v_2(hueColor)),
            width,
            8,
        )
        // 垂直方向：叠加明暗渐变
        val shadeBrush = L0.q_2.b(
            companion,
            listOf(L0.v_2(L0.v_2.l), L0.v_2(L0.v_2.b)),
            height,
            8,
        )
        N0.e_2.F(
            drawScope, hueBrush, 0L,
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0f, null, 122,
        )
        // This is drawn after the hue brush so the vertical gradient overlays the horizontal one.
        N0.e_2.F(
            drawScope, shadeBrush, 0L,
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0f, null, 58,
        )
        val x = fillFraction * width
        // Y is measured up from the bottom edge. For example, height 200 and insetFraction 0.25
        // give y = 150.
        val y = height * (1f - insetFraction)
        val radius = drawScope.Y(8f)
        // The offset is packed the same way as the size, with x in the high 32 bits and y in the
        // low 32 bits.
        N0.e_2.x0(
            drawScope, L0.v_2.b, radius,
            (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32),
            N0.i_2(drawScope.Y(2f), 0f, 0, 0, 30), 104,
        )
        // This circle is drawn second and is 1 unit smaller, so the first circle shows around it
        // as a rim.
        N0.e_2.x0(
            drawScope, L0.v_2.f, radius - drawScope.Y(1f),
            (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32),
            N0.i_2(drawScope.Y(2f), 0f, 0, 0, 30), 104,
        )
    }
}
