package app.widget2

import android.content.Context
import app.data.SimpleTwoTonePalette

/** Column content of the widget: a header row above a box with the usage content. */
class WidgetColumnContent(
    val packedSize: Long,
    val ctx: Context,
    val dateHeight: Float,
    val accent: Int,
    val itemSpacing: Float,
    val palette: SimpleTwoTonePalette,
) : (L2.h_2, p0.m_2, Int) -> Unit {
    /**
     * The header row is composed first. The box below is sized from packedSize minus the header's
     * dateHeight, so the two together fill the widget height.
     */
    override fun invoke(columnScope: L2.h_2, composer: p0.m_2, changed: Int) {
        val modifier = I2.v_2.a
        Ac.a_2.i(
            De.d_2.j(Dc.a_2.B(modifier), composer),
            0,
            1,
            x0.d_2.d(
                -95974163,
                WidgetRowContent(ctx, dateHeight, packedSize, accent),
                composer,
            ),
            composer,
            3072,
            2,
        )
        // Space left for the content below the header row
        val listSize = a.a_2.b(
            D1.h_2.e(packedSize) - 0 * itemSpacing,
            D1.h_2.d(packedSize) - itemSpacing * 1.0f - dateHeight,
        )
        // The box gets the space left over, e.g. height 200 with itemSpacing 8 and dateHeight 24
        // leaves 168. The width is passed whole.
        o4.f_2.a(
            Dc.a_2.A(modifier),
            L2.c_2.g,
            x0.d_2.d(
                -273310797,
                WidgetPermissionContent(ctx, listSize, palette, packedSize, accent, 0),
                composer,
            ),
            composer,
            384,
            0,
        )
    }
}
