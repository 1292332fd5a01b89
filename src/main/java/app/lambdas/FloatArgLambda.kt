package app.lambdas

/** Packs two floats into one long, the first in the high 32 bits. */
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

class FloatArgLambda(val scale: Float, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val f = scale
        when (kind) {
            0 -> (p1 as f1.y0).apply { a = "padding"; b = D1.f_2(f) }
            1 -> {
                val scope = p1 as N0.e_2
                // The size is read as two packed floats, width in the high 32 bits and height in
                // the low 32, as packFloats lays them out.
                val w = Float.fromBits((scope.c() shr 32).toInt())
                val h = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                // 0..360 is inclusive, so there are 361 colour stops.
                val colors = (0..360).map { L0.v_2(R6.e_2.i(it)) }
                N0.e_2.F(scope, L0.q_2.b(L0.r_2.Companion, colors, 0f, 14), 0L, packFloats(w, h), 0f, null, 122)
                // Marker position follows the value on a 0..360 scale
                val arcH = f / 360f * h
                val markerHeight = scope.Y(4f)
                val two = 2f
                val top = -scope.Y(two)
                val halfMarker = markerHeight / two
                // With f = 180 and h = 300, arcH is 150, so the marker is centred on 150 and left
                // is 150 minus half the marker height.
                val left = arcH - halfMarker
                val right = scope.Y(two) + w
                val outerWidth = right - top
                // This always equals markerHeight, because left is arcH minus half of it.
                val outerHeight = arcH + halfMarker - left
                val outerCorner = scope.Y(two)
                N0.e_2.q(
                    scope, L0.v_2.b, packFloats(top, left), packFloats(outerWidth, outerHeight),
                    packFloats(outerCorner, outerCorner), N0.i_2(scope.Y(two), 0f, 0, 0, 30), 224
                )
                val one = 1f
                // The inner rectangle is inset by Y(1) on each side, so its width and height
                // shrink by Y(2).
                val innerTop = scope.Y(one) + top
                val innerLeft = scope.Y(one) + left
                val innerWidth = outerWidth - scope.Y(two)
                val innerHeight = outerHeight - scope.Y(two)
                val innerCorner = scope.Y(one)
                N0.e_2.q(
                    scope, L0.v_2.f, packFloats(innerTop, innerLeft), packFloats(innerWidth, innerHeight),
                    packFloats(innerCorner, innerCorner), N0.i_2(scope.Y(one), 0f, 0, 0, 30), 224
                )
            }
            2 -> {
                p1 as D1.c_2
                // The value is truncated toward zero and placed in the high 32 bits, leaving the
                // low 32 bits zero.
                return D1.j_2(f.toInt().toLong() shl 32)
            }
            else -> (p1 as MutableMap<String, String>)["scale"] = f.toString()
        }
        return Unit
    }
}
