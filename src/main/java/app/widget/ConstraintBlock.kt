/*
 * Builds constraints for one of the two elements from a J1.c_2 block: it links the block's anchors
 * to each other and, in some cases, to the parent reference, then passes J1.n_2 values to block.b
 * and block.a. kind 0 selects the first rule set and any other kind the second, while fillWidth
 * picks between a fixed "50.0%" / "spread" pair and rules that depend on widthDp.
 */
package app.widget

class ConstraintBlock(
  val fillWidth: Boolean,
  val parent: J1.d_2,
  val widthDp: Float,
  val kind: Int,
) : Function1<J1.c_2, Unit> {
  override fun invoke(block: J1.c_2) {
    when (kind) {
      0 -> {
        val chipRef2 = block.g
        val chipRef1 = block.e
        val trailingRef1 = block.d
        val trailingRef2 = block.c
        // Side by side, block.b gets the fixed "50.0%" value and block.a gets "spread".
        if (fillWidth) {
          o4.l.m(trailingRef1, trailingRef2.c, 0.0f, 6)
          o4.e_2.x(chipRef1, trailingRef2.d, 0.0f, 6)
          o4.e_2.x(chipRef2, trailingRef2.f, 0.0f, 6)
          block.b(J1.n_2(null, "50.0%"))
          block.a(J1.n_2(null, "spread"))
        } else {
          o4.l.m(trailingRef1, trailingRef2.c, 0.0f, 6)
          o4.l.m(block.f, trailingRef2.e, 0.0f, 6)
          o4.e_2.x(chipRef1, trailingRef2.d, 0.0f, 6)
          o4.e_2.x(chipRef2, parent.d, 0.0f, 6)
          block.b(J1.n_2(null, "spread"))
          block.a(
            if (!D1.f_2.b(widthDp, Float.NaN)) {
              val constraintValue = J1.n_2(null, "preferWrap")
              val config = constraintValue.c
              config.B = D1.f_2(widthDp)
              config.C = null
              constraintValue
            } else {
              J1.n_2(null, "spread")
            }
          )
        }
      }

      else -> {
        // Every kind other than 0 lands in this branch.
        val chipRef2 = block.g
        val chipRef1 = block.f
        val trailingRef1 = block.e
        val trailingRef2 = block.d
        val trailingRef3 = block.c
        if (fillWidth) {
          o4.l.m(trailingRef2, parent.e, 0.0f, 6)
          o4.l.m(chipRef1, trailingRef3.e, 0.0f, 6)
          o4.e_2.x(trailingRef1, trailingRef3.d, 0.0f, 6)
          o4.e_2.x(chipRef2, trailingRef3.f, 0.0f, 6)
          block.b(J1.n_2(null, "50.0%"))
          block.a(J1.n_2(null, "spread"))
        } else {
          o4.l.m(trailingRef2, trailingRef3.c, 0.0f, 6)
          o4.l.m(chipRef1, trailingRef3.e, 0.0f, 6)
          o4.e_2.x(chipRef2, trailingRef3.f, 0.0f, 6)
          block.b(J1.n_2(null, "spread"))
          o4.e_2.x(trailingRef1, parent.f, 0.0f, 6)
          // The reverse of kind 0: a set widthDp gives "spread", and NaN gives "wrap".
          block.a(
            if (!D1.f_2.b(widthDp, Float.NaN)) {
              J1.n_2(null, "spread")
            } else {
              J1.n_2(null, "wrap")
            }
          )
        }
      }

    }
  }
}
