package app.widget.options

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garrerex.R

/**
 * The label (odd kinds) or icon (even kinds) of an option of the placement editor's alignment rows:
 * 3 and 4 start, 5 and 6 centre, 7 and 8 end, 9 and 10 top, 11 and 12 centre, 13 and 14 bottom.
 */
class AlignmentOptionContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val label = LABELS[(kind - 3) / 2]
        val text: @Composable () -> Unit = { Text(stringResource(label)) }
        val icon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_placement_option), stringResource(label)) }
        @Suppress("UNCHECKED_CAST")
        ((if (kind % 2 == 1) text else icon) as (Composer, Int) -> Unit)(composer, changed)
    }

    private companion object {
        val LABELS = intArrayOf(
            R.string.align_start, R.string.align_center, R.string.align_end,
            R.string.align_top, R.string.align_center, R.string.align_bottom,
        )
    }
}
