/*
 * Draws the body of the VIP status card and picks its layout from kind. Kind 0 shows the
 * active-member layout: a headline, a purchase line with a dot in front, a star button and an
 * optional product panel. Any other kind shows a single titled text for the not-activated case.
 * The VipInfo is read during composition and the class holds no state of its own, so new data
 * arrives only as a new instance or a recomposition with a different VipInfo.
 */
package app.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/**
 * kind selects the layout branch and state supplies the flags and strings shown. Both are fixed
 * for the life of the instance.
 */
internal class VipCardLambda(
    private val kind: Int,
    private val state: VipInfo,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Only 0 is matched explicitly, so every other value, negative ones included, goes to the
        // else branch. That branch's subtitle is the lifetime text when isLifetime is true and the
        // unlock message otherwise.
        when (kind) {
            0 ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // SpaceBetween pushes the text column to the start edge and the star button to
                    // the end edge. Top aligns both to their top edges when their heights differ.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // spacedBy puts an 8dp gap between the headline and the status row beneath
                        // it.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The headline uses lifetime wording when isLifetime is true and
                            // generic active wording otherwise. A VipInfo with isLifetime false
                            // therefore still reads as active in this branch.
                            Text(
                                text = stringResource(
                                    if (state.isLifetime) R.string.vip_status_lifetime
                                    else R.string.vip_active
                                ),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.headlineMedium
                            )
                            // CenterVertically centers the 8dp dot against the height of the label
                            // line next to it.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Small status dot in front of the purchase info
                                Spacer(
                                    Modifier
                                        .size(8.dp)
                                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                                )
                                Text(
                                    text = stringResource(R.string.vip_purchase_info),
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    style = MaterialTheme.typography.labelLarge
                                )
                            }
                        }

                        // The button uses the primary color as its container, so the star stands
                        // out from the onPrimaryContainer text beside it.
                        IconButton(
                            onClick = {},
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary
                            )
                        ) {
                            // contentDescription is null, so accessibility services treat the star
                            // as decorative.
                            Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                        }
                    }

                    // The panel is composed only when startTime is non-null. Its text is
                    // productId, and a null productId becomes an empty string, so the panel can
                    // appear with no visible text.
                    state.startTime?.let {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = MaterialTheme.shapes.medium,
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
                        ) {
                            Text(
                                text = state.productId.orEmpty(),
                                modifier = Modifier.padding(12.dp)
                            )
                        }
                    }
                }
            else -> TitledText(
                stringResource(R.string.vip_not_activated),
                stringResource(
                    if (state.isLifetime) R.string.vip_status_lifetime
                    else R.string.vip_unlock_message_lifetime
                )
            )
        }
    }
}
