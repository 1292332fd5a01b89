package text

import kotlinx.serialization.Serializable

/**
 * How a text widget sets its time: [alignment] ("START", "CENTER" or "END"), [fontSize] in sp and
 * [font], a font family name ("sans-serif", "serif", "monospace" or "cursive").
 */
@Serializable
data class TextSettings(
    val alignment: String = "CENTER",
    val fontSize: Int = 32,
    val font: String = "sans-serif",
)
