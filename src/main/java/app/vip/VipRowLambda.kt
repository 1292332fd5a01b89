/*
 * Renders one labeled date row from a VipInfo. Kind 0 shows the purchase date from startTime, and
 * every other kind shows the expiry date from expiryTime. Both dates go through formatDate with
 * the given context.
 */
package app.vip

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garrerex.R

internal class VipRowLambda(
    private val kind: Int,
    private val context: Context,
    private val state: VipInfo,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // As in the card, only 0 is matched, so any nonzero kind, negative included, yields the
        // expiry row.
        when (kind) {
            0 -> TitledText(
                stringResource(R.string.vip_purchase_date),
                formatDate(state.startTime, context)
            )
            else -> TitledText(
                stringResource(R.string.expiry_date),
                formatDate(state.expiryTime, context)
            )
        }
    }
}
