package paywall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.PurchaseViewModel
import app.billing.getFreeTrial
import app.option.Failure
import app.option.Success
import com.garrerex.R
import kotlinx.coroutines.launch

/**
 * The paywall in plain Compose (app/paywall's pre-compiled paywallDialog is not built): the
 * offering's packages with their prices and, where [getFreeTrial] allows, their free trial; a
 * button that buys the chosen one, a restore, and what failed. [from] names where it was opened.
 */
@Composable
fun PaywallPage(from: String, viewModel: PurchaseViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val packages by viewModel.packages.collectAsState()
    val chosen by viewModel.purchaseState.collectAsState()
    val failure by viewModel.failure.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val result = packages) {
            null -> CircularProgressIndicator()
            is Failure -> Text(stringResource(R.string.paywall_no_offers))
            is Success -> result.value.forEach { pkg ->
                OfferRow("${pkg.packageType.name}  ${pkg.product.price.formatted}", (chosen as? Success)?.value === pkg) {
                    viewModel.purchaseState.value = Success(pkg)
                }
                getFreeTrial(pkg)?.let { trial ->
                    OfferRow(stringResource(R.string.paywall_free_trial), (chosen as? Failure)?.error === trial) {
                        viewModel.purchaseState.value = Failure(trial)
                    }
                }
            }
        }
        Button(onClick = { scope.launch { viewModel.purchase(context.activity(), from) } }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.paywall_continue))
        }
        TextButton(onClick = { viewModel.restore() }) { Text(stringResource(R.string.paywall_restore)) }
        failure?.let { (what, error) ->
            val message = when {
                what == "choose" -> stringResource(R.string.paywall_choose_offer)
                what == "restore" -> stringResource(R.string.paywall_restore_failed, error?.underlyingErrorMessage ?: error?.code.toString())
                error == null -> stringResource(R.string.paywall_purchase_cancelled)
                else -> stringResource(R.string.paywall_purchase_failed, error.underlyingErrorMessage ?: error.code.toString())
            }
            Text(message, color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
private fun OfferRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(text, Modifier.padding(start = 8.dp))
    }
}

private fun Context.activity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.activity()
