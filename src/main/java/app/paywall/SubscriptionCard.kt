/*
 * Draws one selectable subscription plan: a clickable box holding a colored label, then a row with
 * the plan title and description on the left and a radio button pushed to the right. A click
 * launches purchaseHandler.purchase in the given coroutine scope for productId. isSelected changes
 * only the label color and the radio mark; it is not changed by the click here.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.PurchaseViewModel
import com.revenuecat.purchases.models.SubscriptionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of a subscription card
@Composable
fun ColumnScope.subscriptionCard(
    purchaseHandler: PurchaseViewModel,
    subscriptionOption: SubscriptionOption,
    context: Context,
    coroutineScope: CoroutineScope,
    productId: String,
    isSelected: Boolean,
    title: String,
    description: String
) {
    Box(
        modifier = Modifier.clickable {
            // The purchase runs in coroutineScope, so it outlives this recomposition and is
            // cancelled along with that scope. context must be an Activity, or the cast throws
            // ClassCastException inside the coroutine.
            coroutineScope.launch {
                val activity = context as Activity
                purchaseHandler.purchase(activity, productId)
            }
        }
    ) {
        // When selected, the label gets primary; otherwise lerp at 0.5 gives the color halfway
        // between onSurface and surface.
        ColoredLabel(
            null,
            stringResource(2131820842),
            if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else {
                lerp(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.surface, 0.5f)
            }
        )
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This 10 dp top padding adds to the row's 16 dp, placing the title 26 dp below the
            // row's top edge.
            Column(modifier = Modifier.padding(top = 10.dp)) {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 18.sp
                    )
                )
                // alpha 0.6 fades the whole description layer on top of its onBackground color.
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 10.dp).alpha(0.6f),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                )
            }
            // weight(1f) takes all leftover width in the Row, pushing the radio button to the end.
            Spacer(modifier = Modifier.weight(1f))
            RadioButton(
                selected = isSelected,
                onClick = null, // Selection is handled by the Box's click
                modifier = Modifier.size(30.dp)
            )
        }
    }
}
