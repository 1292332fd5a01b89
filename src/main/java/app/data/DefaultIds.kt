package app.data

// Kotlin, since its Java form built the value class TwoTonePaletteScheme with new, which Java cannot
class DefaultIds {

    companion object {
        /**
         * Creates seven new TwoTonePaletteScheme objects on every call, always in this fixed order.
         */
        @JvmStatic
        fun defaultIds(): List<TwoTonePaletteScheme> {
            return listOf(
                TwoTonePaletteScheme("cf46631c"),
                TwoTonePaletteScheme("dc4a738f"),
                TwoTonePaletteScheme("20de685d"),
                TwoTonePaletteScheme("7bb4a2a6"),
                TwoTonePaletteScheme("2c1524f0"),
                TwoTonePaletteScheme("29024b93"),
                TwoTonePaletteScheme("bfe53144")
            )
        }
    }

    /**
     * Returns the shared TwoTonePaletteSchemeSerializer, not a new serializer.
     */
    fun serializer(): kotlinx.serialization.KSerializer<*> {
        return TwoTonePaletteSchemeSerializer
    }

}
