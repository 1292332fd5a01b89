package app.ui.common

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer

/** An empty gap of [modifier]'s size between a row's items (declared nowhere, written from app/content IconRow). */
@Composable
fun HorizontalSpacer(modifier: GlanceModifier) {
    Spacer(modifier)
}
