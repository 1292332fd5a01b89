package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/** Sums of padding values. */
object Paddings {
    /** [extra] added on each side to [base] (start and end as for left-to-right). */
    @JvmStatic
    fun additivePadding(extra: PaddingValues, base: PaddingValues): PaddingValues {
        val ltr = LayoutDirection.Ltr
        return PaddingValues(
            start = extra.calculateStartPadding(ltr) + base.calculateStartPadding(ltr),
            top = extra.calculateTopPadding() + base.calculateTopPadding(),
            end = extra.calculateEndPadding(ltr) + base.calculateEndPadding(ltr),
            bottom = extra.calculateBottomPadding() + base.calculateBottomPadding(),
        )
    }
}
