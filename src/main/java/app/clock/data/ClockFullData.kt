/*
 * Bundles a palette and a hand style into one value that can be parcelled and is serialized by
 * ClockFullDataSerializer.
 */
package app.clock.data

import android.os.Parcelable
import app.widget7.WidgetData
import clock.material3.bean.HandStyle
import clock.material3.bean.Palette
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = ClockFullDataSerializer::class)
data class ClockFullData(
    val palette: Palette,
    val handStyle: HandStyle
): Parcelable, WidgetData
