package app.widget7

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** [size] less an inset of [inset] dp on every side. */
fun insetSize(inset: Float, size: DpSize): DpSize = DpSize(size.width - (inset * 2).dp, size.height - (inset * 2).dp)
