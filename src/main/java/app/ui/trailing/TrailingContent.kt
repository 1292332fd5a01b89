package app.ui.trailing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.content.ActionItem
import app.text.scaledTextSize

/**
 * The right-hand part of app/content LeftRightBoxContent's row, beside the action's icon. Declared nowhere, written
 * from that caller; guess: it shows the action's label in bold, sized by the entry's height, in white. Nothing shows
 * what [flags] carries.
 */
class TrailingContent(
    private val action: ActionItem,
    private val context: Context,
    private val size: DpSize,
    private val flags: Int,
) {
    @Composable
    fun Content(entrySize: DpSize) {
        val style = TextStyle(
            color = ColorProvider(Color.White),
            fontSize = scaledTextSize(0.4f, entrySize, TextUnitType.Sp),
            fontWeight = FontWeight.Bold,
        )
        Text(action.label(context), style = style, maxLines = 1)
    }
}
