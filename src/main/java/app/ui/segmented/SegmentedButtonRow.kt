/*
 * Draws a Material 3 single-choice segmented row from click holders, keeping the chosen index in
 * remembered state so a click moves the highlight at once, before the option's own action runs.
 */
package app.ui.segmented

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import widget.click.ClickActionHolder

/**
 * A row of [options] of which one is chosen, first the one at [selectedIndex]: a click chooses its
 * option, then runs its action. [shape] and [border] replace the buttons' own when given.
 */
@Composable
fun SegmentedButtonRow(
    modifier: Modifier,
    options: List<ClickActionHolder>,
    selectedIndex: Int,
    shape: Shape?,
    border: BorderStroke?,
    colors: SegmentedButtonColors,
) {
    // Keyed on selectedIndex, so the local choice resets only when the caller passes a new index.
    // For example, with 0 passed, a click on 2 highlights 2 and stays while 0 keeps being passed;
    // passing 1 later restarts at 1.
    val selected = remember(selectedIndex) { mutableIntStateOf(selectedIndex) }
    SingleChoiceSegmentedButtonRow(modifier) {
        // The position in options is the index that selection, and the default itemShape for
        // rounding the outer ends, both use; an out-of-range selectedIndex leaves no button
        // selected.
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = selected.intValue == index,
                onClick = {
                    selected.intValue = index
                    option.onClick()
                },
                shape = shape ?: SegmentedButtonDefaults.itemShape(index, options.size),
                colors = colors,
                border = border ?: SegmentedButtonDefaults.borderStroke(colors.activeBorderColor),
                icon = { option.icon?.invoke(currentComposer, 0) },
                label = { option.label?.invoke(currentComposer, 0) },
            )
        }
    }
}
