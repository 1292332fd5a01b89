/*
 * Models one city match from the search JSON, mapping snake_case keys to properties, and converts
 * it to a WorldClockCity.
 */
package app.worldclock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.world.clock.WorldClockCitySearchResult")
data class WorldClockCitySearchResult(
    @SerialName("geoname_id") val geonameId: Long,
    val name: String,
    @SerialName("matched_lang") val matchedLang: String = "",
    @SerialName("country_code") val countryCode: String = "",
    val country: String = "",
    @SerialName("admin1") val admin1: String = "",
    @SerialName("admin2") val admin2: String = "",
    @SerialName("admin_display") val adminDisplay: String = "",
    val timezone: String = "",
) {
    // Declared outside the constructor so equals, hashCode and toString leave it out.
    val selectionKey: String = geonameId.toString()

    /**
     * A blank timezone becomes a null zoneId; for example, timezone "" gives zoneId null.
     * geonameId carries over, while matchedLang, admin1 and admin2 are dropped.
     */
    fun toWorldClockCity(): WorldClockCity = WorldClockCity(
        zoneId = timezone.takeIf { it.isNotBlank() },
        geonameId = geonameId,
        name = name,
        countryCode = countryCode,
        country = country,
        adminDisplay = adminDisplay,
    )
}
