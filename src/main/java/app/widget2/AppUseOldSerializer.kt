package app.widget2

import app.data.SimpleTwoTonePalette
import app.data.SimpleTwoTonePaletteSerializer
import kotlinx.serialization.KSerializer

/**
 * The usage widget's data serializer as one shared instance, which SerializerHolder hands out: the
 * widget's data is its two-tone palette (AppUsageWidget), so this is [SimpleTwoTonePaletteSerializer]
 * (a guess from the name: the usage widget's stored data).
 */
object AppUseOldSerializer : KSerializer<SimpleTwoTonePalette> by SimpleTwoTonePaletteSerializer
