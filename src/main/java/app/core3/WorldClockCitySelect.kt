/*
 * City picker route with a required resultKey and a selectedKey that defaults to "-1".
 */
package app.core3

import kotlinx.serialization.Serializable

@Suppress("CanBeVal") @Serializable(with = WorldClockCitySelectSerializer::class) data class WorldClockCitySelect(public val resultKey: String,
    public val selectedKey: String = "-1")
