package sectioncontent

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize

/**
 * The section that app/ui/avatar ScaledBox shows in its box of [size]; declared nowhere: the section is a composable
 * lambda (app/ui/artwork WidgetSection is a Function2 of the composer), drawn here; size and context are taken and not
 * read (the section holds its own).
 */
@Composable
fun WidgetSectionContent(@Suppress("UNUSED_PARAMETER") size: DpSize, @Suppress("UNUSED_PARAMETER") context: Context, section: (Composer, Int) -> Unit) {
    section(currentComposer, 0)
}
