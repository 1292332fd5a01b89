package app.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import app.util.Utils
import ui.layout.ContentEntryList

/** The avatar widgets' container: the entries a builder adds, in a column of [size] (a packed DpSize), centred. */
@Composable
fun ScrollableContainer(size: Long, boxBuilder: (ContentEntryList) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    Utils.ScrollableContainer(null, size, 1, 1, boxBuilder as (Any) -> Unit, currentComposer, 0, 0)
}

/** A background of [color] (a Compose Color's packed value). */
fun backgroundOf(color: Long): GlanceModifier = GlanceModifier.background(Color(color.toULong()))
