package app.worldclock

import java.util.Locale

/**
 * The cities that the picker lists for [query]: those [WorldClockSearcher] finds, or none when the
 * search fails (the picker then shows its "no results" line).
 */
suspend fun searchCities(query: String, locale: Locale): List<WorldClockCitySearchResult> =
    WorldClockSearcher.search(query, locale).getOrDefault(emptyList())
