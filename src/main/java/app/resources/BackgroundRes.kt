package app.resources

import androidx.compose.ui.unit.Dp

/** The item background drawable for a corner share [cornerShare] of [side]; one rounded square serves every size. */
fun backgroundResFor(cornerShare: Float, side: Dp): Int = 2131230977
