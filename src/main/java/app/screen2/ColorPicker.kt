/*
 * Builds a color picker that switches among a fixed palette grid, a spectrum picker and three RGB
 * sliders. It shows the starting color next to the latest choice and keeps a scrollable row of
 * saved colors. Each picker reports a color through updateSelectedColor, which writes it into a
 * saveable state for the preview. That function calls the caller's callback only when the color
 * differs from the selectedColor passed in. The pickers draw from that passed-in selectedColor, so
 * they show a new choice only after the caller passes it back. Colors survive configuration
 * changes by saving their packed bits as a Long.
 */
package app.screen2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.savedcolors.rememberSavedColorStore
import app.spectrum.ColorSpectrumPicker
import app.tabs.PickerTabRow
import kotlinx.coroutines.launch

/**
 * Saver para o estado de uma cor guardado em rememberSaveable.
 */
val ColorStateSaver = Saver<MutableState<Color>, Long>(
    save = { it.value.value.toLong() },
    restore = { mutableStateOf(Color(it.toULong())) }
)

/**
 * Picker de cor completo com abas de paleta, espectro e RGB.
 */
@Composable
fun ColorSelectionPicker(
    modifier: Modifier = Modifier,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit
) {
    // Seeded once from the first selectedColor and never written afterwards, so the left preview
    // circle keeps the starting color even as selectedColor changes on later recompositions.
    val initialColor = rememberSaveable(saver = ColorStateSaver) { mutableStateOf(selectedColor) }
    // Also starts as selectedColor, but every updateSelectedColor call overwrites it. It drives
    // the right preview circle and is the color the add button saves.
    val colorState = rememberSaveable(saver = ColorStateSaver) { mutableStateOf(selectedColor) }
    // Saved tab index. Per the when below, 0 is the palette, 1 the spectrum and 2 the RGB sliders.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // The three tab titles come from string resources and are looked up by tab position in the
    // label lambda handed to PickerTabRow.
    val tabs = listOf(
        stringResource(2131820619),
        stringResource(2131820620),
        stringResource(2131820621)
    )

    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        PickerTabRow(null, selectedTab, { selectedTab = it }, { tabs[it] })
        Spacer(modifier = Modifier.height(14.dp))
        // weight(1f) gives the active picker whatever height is left after the tab row, the spacer
        // and the preview row. This only works when the Column gets a bounded height from its
        // parent.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            when (selectedTab) {
                // All three branches route through updateSelectedColor with the same arguments, so
                // each picker updates the preview and notifies the caller in the same way.
                0 -> ColorPalette(Modifier.fillMaxSize(), selectedColor) { color ->
                    updateSelectedColor(selectedColor, onColorSelected, colorState, color)
                }
                1 -> ColorSpectrumPicker(Modifier.fillMaxSize(), selectedColor) { color ->
                    updateSelectedColor(selectedColor, onColorSelected, colorState, color)
                }
                2 -> RgbSliders(Modifier.fillMaxSize(), selectedColor) { color ->
                    updateSelectedColor(selectedColor, onColorSelected, colorState, color)
                }
            }
        }
        // Taps on the left circle or on a saved swatch take the same path as the pickers. Tapping
        // the left circle sends the starting color back, which undoes the current choice.
        ColorPreviewBox(
            selectedColor = initialColor.value,
            newColor = colorState.value,
            onColorSelected = { color ->
                updateSelectedColor(selectedColor, onColorSelected, colorState, color)
            }
        )
    }
}

/**
 * Preview da cor selecionada e da nova cor, com as cores guardadas.
 */
@Composable
fun ColorPreviewBox(
    modifier: Modifier = Modifier,
    selectedColor: Color,
    newColor: Color,
    onColorSelected: (Color) -> Unit
) {
    Row(
        modifier = modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding, so the whole 40dp box takes taps while the circle is
        // drawn 36dp wide inside the 2dp padding on each side.
        Box(
            modifier = Modifier
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .size(40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onColorSelected(selectedColor) }
                )
                .padding(2.dp)
                .background(selectedColor, CircleShape)
                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Arrow"
        )
        Box(
            modifier = Modifier
                .size(40.dp)
                .padding(2.dp)
                .background(newColor, CircleShape)
                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
        )
        Spacer(modifier = Modifier.width(2.dp))
        VerticalDivider(modifier = Modifier.height(30.dp).width(1.dp))

        val scope = rememberCoroutineScope()
        val store = rememberSavedColorStore(LocalContext.current)
        // The list starts empty and stays empty until the store's colors flow first emits.
        val savedColors by store.colors.collectAsState(initial = emptyList())
        val listState = rememberLazyListState()

        // The launch runs in a scope tied to this composition. It saves newColor, then scrolls the
        // saved row back to the first item once that call returns.
        IconButton(
            onClick = {
                scope.launch {
                    store.addColor(newColor)
                    listState.animateScrollToItem(0)
                }
            }
        ) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
        LazyRow(
            modifier = Modifier.wrapContentHeight(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a swatch exactly equal to newColor gets the outline. The others get a
            // transparent border of the same width.
            items(savedColors) { color ->
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .background(color, CircleShape)
                        .border(
                            1.dp,
                            if (color == newColor) MaterialTheme.colorScheme.outline else Color.Transparent,
                            CircleShape
                        )
                        .clickable { onColorSelected(color) }
                )
            }
        }
    }
}

/**
 * Sliders RGB.
 */
@Composable
fun RgbSliders(
    modifier: Modifier,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit
) {
    // The components are read from selectedColor on every recomposition. Each slider replaces one
    // channel and carries the other two and the alpha over unchanged.
    val red = selectedColor.red
    val green = selectedColor.green
    val blue = selectedColor.blue

    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        Spacer(modifier = Modifier.weight(1f))
        // The track runs from this channel at 0 to this channel at 1 with the other two fixed. For
        // example, green 0.2 and blue 0.8 give a red track from (0, 0.2, 0.8) to (1, 0.2, 0.8).
        ColorSliderRow(
            label = "RED",
            value = red,
            onValueChange = {
                onColorSelected(Color(it, green, blue, selectedColor.alpha))
            },
            colors = listOf(Color(0f, green, blue), Color(1f, green, blue))
        )
        Spacer(modifier = Modifier.weight(1f))
        ColorSliderRow(
            label = "GREEN",
            value = green,
            onValueChange = {
                onColorSelected(Color(red, it, blue, selectedColor.alpha))
            },
            colors = listOf(Color(red, 0f, blue), Color(red, 1f, blue))
        )
        Spacer(modifier = Modifier.weight(1f))
        ColorSliderRow(
            label = "BLUE",
            value = blue,
            onValueChange = {
                onColorSelected(Color(red, green, it, selectedColor.alpha))
            },
            colors = listOf(Color(red, green, 0f), Color(red, green, 1f))
        )
        // The bottom spacer is weighted 1.5 against 1 for the ones above, so the sliders sit
        // slightly above the vertical center.
        Spacer(modifier = Modifier.weight(1.5f))
    }
}

/**
 * Linha de slider individual.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) @Composable
fun ColorSliderRow(
    modifier: Modifier = Modifier,
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    colors: List<Color>
) {
    Column(modifier = modifier) {
        Text(
            text = label,
            modifier = Modifier
                .wrapContentWidth()
                .padding(bottom = 6.dp),
            fontSize = 11.sp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gradient is painted on a pill-clipped Box and the Slider fills it. The
            // transparent active and inactive tracks let the gradient show through, under a plain
            // 20dp white thumb.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp)
                    .clip(RoundedCornerShape(percent = 100))
                    .background(Brush.horizontalGradient(colors))
            ) {
                // With no valueRange given, the slider uses the default 0 to 1 range, which
                // matches the float components of Color.
                Slider(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxSize(),
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Color.Transparent,
                        inactiveTrackColor = Color.Transparent
                    ),
                    thumb = {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(Color.White, CircleShape)
                        )
                    }
                )
            }
            // The value is truncated, not rounded. For example, 0.5 shows as 127 and 1.0 as 255.
            Text(
                text = "${(value * 255).toInt()}",
                modifier = Modifier.width(35.dp),
                fontSize = 13.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Paleta de cores pré-definidas.
 */
@Composable
fun ColorPalette(
    modifier: Modifier,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit
) {
    Column {
        Box(
            modifier = modifier
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .padding(8.dp)
        ) {
            // The white fill drawn first shows through any cells at the end of the last row that
            // have no color.
            Canvas(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .drawBehind { drawRect(Color.White) }
                    .fillMaxSize()
            ) {
                val columns = DefaultPalette.columns
                // This is ceiling division. For example, 30 colors in 8 columns give (30 + 7) / 8
                // = 4 rows.
                val rows = (DefaultPalette.colors.size + columns - 1) / columns
                val cellSize = Size(size.width / columns, size.height / rows)
                // Each index maps to column index % columns and row index / columns. For example,
                // index 10 with 8 columns lands in column 2, row 1.
                DefaultPalette.colors.forEachIndexed { index, color ->
                    drawRect(
                        color = color,
                        topLeft = Offset(index % columns * cellSize.width, index / columns * cellSize.height),
                        size = cellSize
                    )
                }
            }
            // The overlay fills the same padded Box as the grid, so its cell math lines up with
            // the cells drawn above.
            PaletteSelection(selectedColor, onColorSelected)
        }
    }
}

/**
 * Seleção de cor por toque na paleta, com a célula selecionada marcada.
 */
@Composable
fun PaletteSelection(
    selectedColor: Color,
    onColorSelected: (Color) -> Unit
) {
    // Célula da paleta que contém a cor selecionada, ou (-1, -1) se ela não está na paleta
    var selectedCell = DefaultPalette.colors.indexOf(selectedColor)
        .takeIf { it >= 0 }
        ?.let { IntOffset(it % DefaultPalette.columns, it / DefaultPalette.columns) }
        ?: IntOffset(-1, -1)

    // The Canvas body is empty. Drawing is done in drawBehind, and taps are read by the
    // pointerInput modifier.
    Canvas(
        modifier = Modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawBehind {
                // A negative x means the selected color is not in the palette, so no outline is
                // drawn.
                if (selectedCell.x >= 0) {
                    val columns = DefaultPalette.columns
                    val rows = (DefaultPalette.colors.size + columns - 1) / columns
                    val cellSize = Size(size.width / columns, size.height / rows)
                    drawRect(
                        color = Color.White,
                        topLeft = Offset(selectedCell.x * cellSize.width, selectedCell.y * cellSize.height),
                        size = cellSize,
                        style = Stroke(width = 2.dp.toPx())
                    )
                }
            }
            .pointerInput(selectedColor, onColorSelected) {
                // The pointerInput keys restart this detector when selectedColor or the callback
                // changes, so the comparison below always uses the current values.
                detectTapGestures { offset ->
                    val columns = DefaultPalette.columns
                    val rows = (DefaultPalette.colors.size + columns - 1) / columns
                    // The tap is scaled into grid coordinates. For example, offset 150 on a width
                    // of 400 with 8 columns gives 3. coerceIn keeps a tap on the exact right or
                    // bottom edge, where the offset equals the size, inside the last column or
                    // row.
                    val x = (offset.x / size.width * columns).toInt().coerceIn(0, columns - 1)
                    val y = (offset.y / size.height * rows).toInt().coerceIn(0, rows - 1)
                    val index = y * columns + x
                    // Empty cells at the end of a partial last row are ignored. For example, with
                    // 30 colors, cell (6, 3) gives index 30, which is outside the list.
                    if (index in DefaultPalette.colors.indices) {
                        selectedCell = IntOffset(x, y)
                        val color = DefaultPalette.colors[index]
                        // Tapping the cell that already holds selectedColor makes no callback.
                        if (color != selectedColor) {
                            onColorSelected(color)
                        }
                    }
                }
            }
            .fillMaxSize()
    ) {
    }
}

/**
 * Guarda a nova cor no estado e avisa o listener se ela difere da cor original.
 */
fun updateSelectedColor(
    color: Color,
    onColorSelected: (Color) -> Unit,
    state: MutableState<Color>,
    newColor: Color
) {
    // The state is always written, so the preview follows every pick. The callback fires only when
    // newColor differs from the color parameter, which callers pass as their selectedColor, not as
    // the previous state value.
    state.value = newColor
    if (newColor != color) {
        onColorSelected(newColor)
    }
}
