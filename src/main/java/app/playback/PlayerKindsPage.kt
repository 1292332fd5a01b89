package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.WidgetSize
import app.widget7.KindPreviewList

/**
 * A plain list of the player widget kinds (the home's Player tab shows the compiled page,
 * PlayerPage): a card per registered player widget kind (the kinds tagged "player widget"),
 * its preview at its default data in its widget's size (2x2 or 4x2).
 */
@Composable
fun PlayerKindsPage() = KindPreviewList(
    include = { "player widget" in it.items },
    sizeOf = { if (it.sizeMode == WidgetSize.S2x2) DpSize(110.dp, 110.dp) else DpSize(250.dp, 110.dp) },
)
