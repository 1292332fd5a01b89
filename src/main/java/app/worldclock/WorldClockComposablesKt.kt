/*
 * Compose UI for choosing a world-clock city. WorldClockCityPickerScreen leaves at once on devices
 * below Android 9; otherwise it hosts CityPickerContent inside a scaffold whose top bar collapses.
 * CityPickerContent holds the query, the selected key and the search state, and it reruns
 * searchCities whenever the trimmed query or the locale changes. It lists a default-city row,
 * followed by either shuffled popular-city chips (when the query is blank) or the search results.
 * Choosing a city stores its selectionKey, writes its JSON under resultKey into the previous
 * back-stack entry's saved state, and pops the screen, so the caller reads the choice from there.
 */
@file:JvmName("WorldClockComposablesKt")

package app.worldclock

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Collections
import java.util.Locale
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import app.ui.LocalNavController
import json.JsonConfig as AppJson

@Composable
fun CitySearchRow(
    result: WorldClockCitySearchResult,
    locale: Locale,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The title uses the screen locale and passes null as the label argument, unlike
    // DefaultCityRow, which passes its own label.
    val title = CityLabels.displayName(result.toWorldClockCity(), locale, null)
    // The secondary label is formatted with the device default locale.
    CityOptionRow(
        title,
        CityLabels.formatLabel(result.toWorldClockCity(), Locale.getDefault()),
        selected,
        onClick,
    )
}

@Composable
fun CityOptionRow(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    // The container colour has alpha 0, so it is fully transparent. Only the rounded shape and the
    // padding show, and the inner row carries the click.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
    ) {
        // The row and the RadioButton call the same onClick, so tapping either one selects the
        // city.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left over, which keeps the radio
            // button at the trailing edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            RadioButton(selected = selected, onClick = onClick)
        }
    }
}

@Composable
private fun CityPickerContent(
    padding: PaddingValues,
    resultKey: String,
    selectedKey: String,
    locale: Locale,
) {
    val navController = LocalNavController.current
    // The query and the selected key survive recreation through rememberSaveable. loading, error
    // and results use plain remember. They are rebuilt because the effect below runs again with
    // the restored query.
    val query = rememberSaveable { mutableStateOf("") }
    // This is keyed on selectedKey, so passing a different selectedKey resets the local selection
    // to it.
    val selected = rememberSaveable(selectedKey) { mutableStateOf(selectedKey) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val results = remember { mutableStateOf<List<WorldClockCitySearchResult>>(emptyList()) }
    // Suggested cities are shuffled again whenever the locale changes.
    val popularCities = remember(locale) {
        // The shuffle works on a copy made by toMutableList, so the order of PopularCities.list
        // itself is left unchanged.
        PopularCities.list.toMutableList().also { Collections.shuffle(it) }
    }
    val noResultsMessage = stringResource(2131821010)
    val placeholder = stringResource(2131821009)
    val defaultCityLabel = stringResource(2131821006)

    // When any key changes, Compose cancels the running coroutine before starting a new one. For
    // example, typing "Par" then "Pari" drops the first search if it is still suspended in
    // searchCities, so its results never get written. A whitespace-only query clears the results
    // and the error without searching.
    LaunchedEffect(query.value, locale, noResultsMessage) {
        val text = query.value.trim()
        if (text.isEmpty()) {
            results.value = emptyList()
            error.value = null
            loading.value = false
            return@LaunchedEffect
        }
        // loading shows the spinner in the text field, and while it is true the error header stays
        // hidden.
        loading.value = true
        val found = searchCities(text, locale)
        loading.value = false
        results.value = found
        // An empty result list turns into the noResultsMessage header. Because noResultsMessage is
        // also an effect key, a change to that string reruns the search.
        error.value = if (found.isEmpty()) noResultsMessage else null
    }

    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        TextField(
            query.value,
            { query.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text(text = placeholder) },
            trailingIcon = {
                if (loading.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                }
            },
            singleLine = true,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // The order matters here. The result is written into the previous entry's saved state
            // before popBackStack, so it is already there when the caller resumes. With no nav
            // controller, only the local selection changes.
            val selectCity: (WorldClockCity) -> Unit = { city ->
                selected.value = city.selectionKey()
                navController?.previousBackStackEntry?.savedStateHandle?.set(resultKey, city.toResultJson())
                navController?.popBackStack()
            }
            // The default-city row is always the first item, whether or not a query has been
            // typed.
            item {
                DefaultCityRow(
                    selected = selected.value == WorldClockCity.DEFAULT.selectionKey(),
                    locale = locale,
                    label = defaultCityLabel,
                    onClick = { selectCity(WorldClockCity.DEFAULT) },
                )
            }
            // isBlank on the raw query agrees with the trimmed-empty check in the effect. So a
            // query of only spaces shows the popular cities, not an empty result list.
            if (query.value.isBlank()) {
                item {
                    PopularCitiesSection(popularCities, locale, selected.value) { selectCity(it) }
                }
            } else {
                if (!loading.value) {
                    // While a search is loading, the error header is hidden, but the earlier
                    // results stay listed until the new search finishes.
                    error.value?.let { message -> item { SectionHeader(message) } }
                }
                items(results.value) { result ->
                    val city = result.toWorldClockCity()
                    // A result is marked selected when its city's selectionKey equals the stored
                    // key. For example, geonameId 2988507 gives the key "2988507", whatever its
                    // zoneId.
                    CitySearchRow(result, locale, city.selectionKey() == selected.value) { selectCity(city) }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorldClockCityPickerScreen(resultKey: String, selectedKey: String) {
    val navController = LocalNavController.current
    val supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    // This falls back to the default locale when the configuration's locale list has no first
    // entry.
    val locale = LocalConfiguration.current.locales[0] ?: Locale.getDefault()
    val title = stringResource(2131821011)
    // The canScroll lambda always returns true, so any nested scroll from the list can collapse
    // the app bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState(), { true })
    // Leaves the screen on devices below Android 9.
    LaunchedEffect(supported) {
        if (!supported) {
            navController?.popBackStack()
        }
    }
    // Returning early here means nothing is drawn while the effect above pops the screen. The
    // supported flag cannot change while the process runs.
    if (!supported) {
        return
    }
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = { navController?.popBackStack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        CityPickerContent(padding, resultKey, selectedKey, locale)
    }
}

@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 18.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.64f),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun DefaultCityRow(selected: Boolean, locale: Locale, label: String, onClick: () -> Unit) {
    // This row passes its label to displayName, unlike the search rows and chips, which pass null.
    // Both its title and subtitle use the screen locale.
    val city = WorldClockCity.DEFAULT
    CityOptionRow(
        CityLabels.displayName(city, locale, label),
        CityLabels.formatLabel(city, locale),
        selected,
        onClick,
    )
}

@Composable
fun CityChip(city: WorldClockCity, locale: Locale, selected: Boolean, onClick: () -> Unit) {
    // A selected chip uses the primary-container colour pair and any other chip uses the
    // surface-variant pair, so the container and content colours always switch together.
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(18.dp),
        color = containerColor,
        contentColor = contentColor,
    ) {
        // The click target is the padded Text inside the Surface, and that text fills the whole
        // chip.
        Text(
            text = CityLabels.displayName(city, locale, null),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PopularCitiesSection(
    cities: List<WorldClockCity>,
    locale: Locale,
    selectedKey: String,
    onSelected: (WorldClockCity) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(2131821008),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.64f),
            style = MaterialTheme.typography.labelMedium,
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip is marked selected by comparing its selectionKey with selectedKey. Cities
            // that share a key would all show as selected.
            cities.forEach { city ->
                CityChip(city, locale, city.selectionKey() == selectedKey) { onSelected(city) }
            }
        }
    }
}

@Composable
fun WorldClockCityField(
    resultKey: String,
    city: WorldClockCity,
    modifier: Modifier,
    label: String? = null,
    enabled: Boolean = false,
    onSelected: (WorldClockCity) -> Unit,
) {
    // Renders nothing.
}

/** Key used to match a city against the selected one: geonameId, else a non-blank zoneId, else "-1". */
fun WorldClockCity.selectionKey(): String =
    geonameId?.toString() ?: zoneId?.takeIf { !it.isBlank() } ?: "-1"

/** JSON form of the city handed back as the picker result, or "-1" when it has neither zoneId nor geonameId. */
fun WorldClockCity.toResultJson(): String {
    // A city with neither id yields "-1" instead of JSON. This is the same fallback string that
    // selectionKey returns for such a city.
    if (zoneId == null && geonameId == null) {
        return "-1"
    }
    // Encoding uses WorldClockCity.serializer() with the app's shared Json configuration. That
    // configuration's encode-defaults setting decides whether null fields are written.
    return AppJson.json.encodeToString(WorldClockCity.serializer(), this)
}
