/*
 * Pairs a time zone id with a country code for one city entry.
 */
package app.worldclock

data class WorldClockPopularCity(
    val zoneId: String,
    val countryCode: String,
)
