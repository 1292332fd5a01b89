package app.pairing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The slots of the paired (two to a row) home grids (app/deviceinfo StaggeredGridContent kind 1). */
object PairingSlots {
    /** The grid's last row once loading has settled: a plain bottom space (its content is a guess). */
    val footer: @Composable LazyStaggeredGridItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
