package app.worldclock

/**
 * The cities that the city picker offers as chips while nothing is typed: the popular time zones
 * of [TimeZoneTable.TIME_ZONES], each with its country.
 */
object PopularCities {
    val list: List<WorldClockCity> = TimeZoneTable.TIME_ZONES.map { WorldClockCity(zoneId = it.zoneId, countryCode = it.countryCode) }
}
