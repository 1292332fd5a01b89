/*
 * Builds the rows of a city picker from shared Compose state: a fixed local row, a popular-cities
 * row only for blank input, one row per entry in cities, then an empty-result message or an error
 * row when their conditions hold. Because an instance is a function of LazyListScope, it can be
 * passed as lazy list content, and the rows share locale, selectedZone, clock and filter.
 */
package app.worldclock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController as PendingResult
import java.util.Locale

private class WorldClockContent(
    private val locale: Locale,
    private val title: String,
    private val selectedZone: MutableState<WorldClockZone?>,
    private val clock: PendingResult,
    private val filter: String,
    private val searchInput: MutableState<String>,
    private val popularCities: List<WorldClockPopularCity>,
    private val cities: MutableState<List<WorldClockPopularCity>>,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(operation: LazyListScope) {
        operation.item(key = "local") {
            LazyListItem(
                locale = locale,
                title = title,
                selectedZone = selectedZone,
                clock = clock,
                filter = filter,
            )
        }
        // Popular cities are offered only while nothing has been typed
        if (searchInput.value.isBlank()) {
            operation.item(key = "popular_cities") {
                PopularCitiesItem(
                    popularCities = popularCities,
                    locale = locale,
                    selectedZone = selectedZone,
                    clock = clock,
                    filter = filter,
                )
            }
        }
        // Keys come from zoneId, so "Europe/Paris" gives "city_Europe/Paris"; lazy list keys must
        // be unique, so two cities with one zoneId would clash.
        operation.items(
            items = cities.value,
            key = { city -> "city_${city.zoneId}" },
        ) { city ->
            CityItem(
                city = city,
                locale = locale,
                selectedZone = selectedZone,
                clock = clock,
                filter = filter,
            )
        }
        // Shows the empty message only after a finished, error-free search with input. For
        // example, input "zz" with loading false, errorMessage null and no cities shows it. While
        // loading or on error it stays hidden, so it never appears beside the error row.
        if (searchInput.value.isNotBlank() && !loading.value && errorMessage.value == null && cities.value.isEmpty()) {
            operation.item(key = "empty") {
                Text(
                    text = worldClockCityPickerEmptyText(),
                    modifier = Modifier
                        .padding(8.sdp)
                        .fillMaxWidth(),
                    style = FWTypographyFont.Body1Normal,
                    color = LocalContentColor.current.copy(alpha = 0.72f),
                )
            }
        }
        // The error row comes last, and any non-null message shows it, whatever the input.
        errorMessage.value?.let { message ->
            operation.item(key = "error") {
                SearchErrorText(message)
            }
        }
    }
}
