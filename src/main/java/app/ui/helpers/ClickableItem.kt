package app.ui.helpers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Written from its caller (app/share2 WidgetGridItem): a plain click on the item. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
