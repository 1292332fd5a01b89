package labels

import kotlinx.serialization.Serializable

/** A text widget's label under its time: its [text], [style] (0 plain, 1 bold, 2 italic) and [color] (ARGB), the time's too. */
@Serializable
data class LabelSettings(
    val text: String = "",
    val style: Int = 0,
    val color: Int = 0xFFFFFFFF.toInt(),
)
