/*
 * Loads paywall offering items as a suspend job. It raises loading, runs delayedOfferingsFetch on
 * the IO dispatcher, and then takes one of two paths: it stores the returned list in items, or on
 * Failure it logs and dismisses the paywall. The Compose states it is given are written directly,
 * so their observers recompose.
 */
package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.billing.delayedOfferingsFetch
import app.option.Failure
import app.option.Success
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class FetchItemsJob(
    val loading: MutableState<Boolean>,
    val delay: Boolean,
    val repository: NavController?,
    val appContext: Context,
    val dismissState: MutableState<Boolean>,
    val items: MutableState<List<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        val waitTime = 10.seconds
        // waitTime.inWholeMilliseconds passes 10000 to the fetch, which runs on Dispatchers.IO
        // instead of the caller's dispatcher.
        val outcome = withContext(Dispatchers.IO) { delayedOfferingsFetch(waitTime.inWholeMilliseconds) }
        when (outcome) {
            is Failure -> {
                Logger.e("Error")
                dismissPaywall(delay, repository, appContext, dismissState, false)
            }

            is Success -> {
                items.value = outcome.value as List<*>
            }
        }
        // Loading is cleared after either branch, so a Failure that dismisses the paywall also
        // ends the loading flag.
        loading.value = false
    }
}
