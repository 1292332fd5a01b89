package app.palette.picker

import androidx.compose.runtime.MutableState

/**
 * The pick of a colour list's swatch: the picked index goes into the second state (kind 1 the
 * palette's colours, kind 2 the days' colours; the first state holds what the list shows). A guess
 * from its one built caller, PreviewContentLambda.
 */
class PaletteSelection(
    private val source: MutableState<*>,
    private val selected: MutableState<*>,
    private val kind: Int,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        (selected as MutableState<Int>).value = index
    }
}
