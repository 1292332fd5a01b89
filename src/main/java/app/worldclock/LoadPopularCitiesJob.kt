/*
 * Runs one search for the trimmed search text and mirrors its outcome into shared Compose state;
 * blank text clears the results, error and loading flag at once without searching.
 */
package app.worldclock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Locale

private suspend fun loadPopularCitiesJob(
    locale: Locale,
    searchInputState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    citiesState: MutableState<String?>,
    errorText: String,
    popularCitiesState: MutableState<List<WorldClockCitySearchResult>>,
) {
    val query = searchInputState.value.trim()
    if (query.isEmpty()) {
        loadingState.value = false
        citiesState.value = null
        popularCitiesState.value = emptyList()
        return
    }
    // Cancelling the coroutine during this 320 ms pause ends the job before loading is shown or
    // any search starts.
    delay(320)
    loadingState.value = true
    citiesState.value = null

    WorldClockSearcher.search(query, locale)
        .onSuccess {
            popularCitiesState.value = it
            citiesState.value = null
        }
        .onFailure {
            popularCitiesState.value = emptyList()
            citiesState.value = errorText
        }

    loadingState.value = false
}
