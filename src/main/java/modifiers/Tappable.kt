package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tap on the element runs [onClick] (the paywall's restore row names it). */
fun Modifier.tappable(onClick: () -> Any?): Modifier = clickable { onClick() }
