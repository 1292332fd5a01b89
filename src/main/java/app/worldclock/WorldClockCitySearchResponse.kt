/*
 * Decodes the search reply; a missing query or results field defaults to empty.
 */
package app.worldclock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.world.clock.WorldClockCitySearchResponse")
internal data class WorldClockCitySearchResponse(
    val query: String = "",
    val results: List<WorldClockCitySearchResult> = emptyList(),
)
