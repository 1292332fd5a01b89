/*
 * Builds the preset part of the palette editor: a grid of style tiles, each previewing the current
 * hue in its style, plus notices and a hue slider. PresetPaletteSelector stacks four parts that
 * slide in and out vertically, based on the selected style and the palette mode of currentPalette:
 * an auto-style notice, the style tiles, a hue slider and a custom-palette notice. Neither the
 * style nor the hue is stored here. Taps and slider moves go up through onPaletteStyleChange and
 * onHueChange, and the new values come back in as parameters.
 */
package app.palette2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.colorpicker.HueSlider
import app.calendar.detail.PaletteEditorScope
import app.lazyselect.LazySelect
import app.preview.PreviewCanvas
import app.preview.PreviewRenderer
import app.preview.rememberPreviewRenderer
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import calendar.palette.PaletteTheme
import calendar.palette.calendarPalette

/**
 * Offers every entry of styles as a selectable tile in LazySelect. selectedStyle is wrapped in
 * PaletteStyle to mark the current tile, and the single renderer passed in draws the preview for
 * every tile.
 */
@Composable
private fun PaletteEditorScope.PaletteStyleSelector(
    selectedStyle: Int,
    dark: Boolean,
    hue: Int,
    renderer: PreviewRenderer,
    onPaletteStyleChange: (PaletteStyle) -> Unit
) {
    // Order in which the styles are offered
    val styles = remember {
        // Remembered without keys, so LazySelect gets the same list instance on every
        // recomposition.
        listOf(
            PaletteStyle(2),
            PaletteStyle(0),
            PaletteStyle(1),
            PaletteStyle(3),
            PaletteStyle(4),
            PaletteStyle(5),
            PaletteStyle(6)
        )
    }
    LazySelect(styles, PaletteStyle(selectedStyle), null) {
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        maxHeight = 120
        itemCornerRadius = 30.0f
        columns = this@PaletteStyleSelector.columnCount()
        spacing = 8
        itemSize = this@PaletteStyleSelector.itemSize()
        onSelect = { onPaletteStyleChange(it) }
        // Each tile builds its own palette from the shared hue and its own style value, so the
        // tiles differ only by style. The preview is drawn over the palette's selected color.
        itemContent = { style, _, state ->
            // Preview of the current hue rendered with this item's style
            val palette = calendarPalette(1.0, hue, style.value, "ac9f5597")
            val theme = PaletteTheme(dark, palette)
            Box(Modifier.fillMaxSize().background(Color(palette.paletteColor.selectedColor), RectangleShape)) {
                // The theme and the progress of the tile's selection transition are passed to
                // PreviewCanvas, along with a lambda that draws the theme at the canvas size.
                PreviewCanvas(arrayOf(theme, state.transition.progress())) { previewWidth, previewHeight ->
                    renderer.draw(theme, previewWidth, previewHeight)
                }
            }
        }
    }
}

@Composable
fun PaletteEditorScope.PresetPaletteSelector(
    currentPalette: CalendarPalette,
    selectedStyle: Int,
    hue: Int,
    dark: Boolean,
    onPaletteStyleChange: (PaletteStyle) -> Unit,
    onHueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxWidth()) {
        // Shown only while selectedStyle is -1, the value this code uses for having no chosen
        // style.
        AnimatedVisibility(
            visible = selectedStyle == -1,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            AutoStyleNotice()
        }
        // The renderer is remembered at this level and passed down, so every tile of the selector
        // draws with the same instance.
        PaletteStyleSelector(selectedStyle, dark, hue, rememberPreviewRenderer(), onPaletteStyleChange)
        Spacer(Modifier.height(12.dp))
        val paletteId = currentPalette.paletteMode
        // The slider shows only for the palette mode compared here, and only once a concrete style
        // is chosen. The custom-palette notice below checks a different mode value, so the two are
        // never visible for the same palette.
        AnimatedVisibility(
            visible = paletteId == "ac9f5597" && selectedStyle != -1,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Box(Modifier.fillMaxWidth().padding(0.dp, 0.dp, 0.dp, 0.dp).height(20.dp)) {
                val (minValue, maxValue) = if (selectedStyle == 0) {
                    66.0 to 75.0
                } else {
                    66.0 to 75.0
                }
                DisposableEffect(true) {
                    onDispose { }
                }
                // The slider reports Doubles, which are cut down with toInt before reaching
                // onHueChange, so 70.9 becomes 70.
                HueSlider(hue.toDouble(), minValue, maxValue, { onHueChange(it.toInt()) })
            }
        }
        AnimatedVisibility(
            visible = paletteId == "47e09a26",
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            CustomPaletteNotice()
        }
    }
}
