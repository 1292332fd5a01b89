/*
 * Renders a selectable plan card for a store package and a palette section for a calendar detail.
 * The card is one clickable Box. It holds an optional badge, a localized plan title and the store
 * price, with a radio button overlaid at its end edge to show selection. The palette part reads
 * three states and passes their values to WidgetComposer, together with two StateUpdater callbacks
 * built over those states.
 */
package app.paywall

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.PurchaseViewModel
import com.garrerex.R
import app.calendar.detail.DetailTemplate
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import editor.StateUpdater
import kotlinx.coroutines.CoroutineScope
import app.widget.WidgetActions as PackageClickAction
import widget.WidgetComposer

/* ---------------- Package card ---------------- */
@Composable
fun ColumnScope.PackageCardContent(
    viewModel: PurchaseViewModel,
    pkg: Package,
    context: Context,
    coroutineScope: CoroutineScope,
    purchaseSource: String,
    badgeText: String?,
    isSelected: Boolean,
) {
    // Kept across recompositions and rebuilt only when one of these five keys changes. badgeText
    // and isSelected are not keys, so a change of selection reuses the same handler.
    val onSelect = remember(viewModel, pkg, context, coroutineScope, purchaseSource) {
        PackageClickAction(viewModel, pkg, context, coroutineScope, purchaseSource, 1)
    }
    Box(modifier = Modifier.clickable(onClick = onSelect)) {
        Column {
            if (badgeText != null) {
                // A selected card shows its badge in the primary color. An unselected one uses the
                // color halfway (fraction 0.5) between onSurface and surface.
                val badgeColor = if (isSelected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    lerp(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.surface, 0.5f)
                }
                ColoredLabel(null, badgeText, badgeColor)
            }
            // Every package type not listed here falls back to the monthly title, monthly itself
            // included.
            val title = stringResource(
                when (pkg.packageType) {
                    PackageType.ANNUAL -> R.string.paywall_plan_annual
                    PackageType.LIFETIME -> R.string.paywall_plan_lifetime
                    PackageType.SIX_MONTH -> R.string.paywall_plan_six_month
                    PackageType.THREE_MONTH -> R.string.paywall_plan_three_month
                    PackageType.TWO_MONTH -> R.string.paywall_plan_two_month
                    PackageType.WEEKLY -> R.string.paywall_plan_weekly
                    else -> R.string.paywall_plan_monthly
                }
            )
            // Shown as the product's ready-formatted price text; nothing here formats currency.
            val price = pkg.product.price.formatted
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        title,
                        Modifier,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 18.sp
                        )
                    )
                    Text(
                        price,
                        Modifier.padding(top = 10.dp).alpha(0.8f),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                    )
                }
                // Takes the row's leftover width so the title and price stay at the start edge,
                // clear of the overlaid radio button.
                Spacer(Modifier.weight(1f))
            }
        }
        // Selection indicator pinned to the end of the card
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd)
                .padding(16.dp)
        ) {
            // With onClick null the radio button takes no input of its own, so a tap anywhere on
            // the card reaches the outer clickable Box.
            RadioButton(selected = isSelected, onClick = null, modifier = Modifier.size(30.dp))
        }
    }
}

/* ---------------- Palette ---------------- */
@Composable
fun AnimatedVisibilityScope.PaywallContentTemplate(
    viewModel: DetailTemplate,
    lcd: Boolean,
    picked: MutableState<PaletteStyle>,
    selectionState: MutableState<Any?>,
    previewState: MutableState<Any?>,
    color: MutableState<Int>,
    selected: MutableState<CalendarPalette>,
) {
    // Reading these values during composition makes this composable recompose when any of the
    // three states changes. picked is unwrapped twice, and its inner value is what WidgetComposer
    // receives.
    val palette = selected.value
    val style = picked.value.value
    val colorValue = color.value
    // Both updaters share previewState and selectionState. They differ only in the state they are
    // built over and in the trailing argument (1 for style, 2 for color).
    val onStyleChange = remember(picked, selectionState, previewState) {
        StateUpdater(picked, previewState, selectionState, 1)
    }
    val onColorChange = remember(color, selectionState, previewState) {
        StateUpdater(color, previewState, selectionState, 2)
    }
    WidgetComposer(viewModel, palette, style, colorValue, lcd, onStyleChange, onColorChange, null)
}
