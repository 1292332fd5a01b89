/*
 * Returns a composable lambda for a scaffold body: it takes the scaffold's inner padding and
 * stacks three children in one full-size padded Box, namely the package list, an end-aligned row
 * holding a clickable text, and a translucent close button pinned top-start. The mutable states
 * are not read here. items feeds the list, and the two click actions receive loadingState and
 * purchaseState, so any changes to those states happen inside the actions.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.revenuecat.purchases.Package
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import modifiers.tappable
import androidx.navigation.NavController as PaywallViewModel

/** Scaffold body of the paywall: the package list, the clickable text row and the close button. */
fun paywallScaffoldContent(
    title: String,
    flag: Boolean,
    viewModel: PaywallViewModel?,
    context: Context,
    items: MutableState<List<*>>,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    purchaseState: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The cast is unchecked, so the list's elements are not verified here; the current
        // composer and 0 are passed by hand as the last two arguments.
        packageList(null, items.value as List<Package>?, null, title, currentComposer, 0)
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // loadingState and purchaseState are not remember keys, so the cached action keeps the
            // state objects it was first built with until scope, flag, viewModel or context
            // changes.
            val onTextClick = remember(scope, flag, viewModel, context) {
                LaunchPaywallAction(scope, loadingState, flag, viewModel, context, purchaseState)
            }
            Text(
                text = stringResource(2131820995),
                modifier = Modifier.tappable(onTextClick).padding(16.dp).wrapContentSize(),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
        }
        val colors = ButtonDefaults.buttonColors()
        val onCloseClick = remember(flag, viewModel, context) {
            DeferredPaywallAction(flag, viewModel, context, purchaseState)
        }
        // size fixes the button at 55dp before padding is applied, so the 10dp inset leaves a 35dp
        // area for closeButtonContent, and a contentPadding of 0 adds no further inset.
        Button(
            onClick = { onCloseClick() },
            modifier = Modifier
                .size(55.dp)
                .align(Alignment.TopStart)
                .aspectRatio(1.0f)
                .padding(10.dp)
                .alpha(0.8f),
            colors = colors.copy(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = closeButtonContent
        )
    }
}
