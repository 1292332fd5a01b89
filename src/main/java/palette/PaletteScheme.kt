package palette

import app.data.TwoTonePaletteScheme

/** The two-tone palette schemes, in their built-in order (app/data DefaultIds' seven), each as its [value]. */
enum class PaletteScheme(val value: TwoTonePaletteScheme) {
    S1(TwoTonePaletteScheme("cf46631c")),
    S2(TwoTonePaletteScheme("dc4a738f")),
    S3(TwoTonePaletteScheme("20de685d")),
    S4(TwoTonePaletteScheme("7bb4a2a6")),
    S5(TwoTonePaletteScheme("2c1524f0")),
    S6(TwoTonePaletteScheme("29024b93")),
    S7(TwoTonePaletteScheme("bfe53144"));

    companion object {
        @JvmField
        val all: List<PaletteScheme> = entries
    }
}
