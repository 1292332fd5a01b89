@file:JvmName("PaletteScreen")

package app.calendar.detail

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import calendar.palette.CalendarPalette
import calendar.palette.calendarPalette
import app.calendar.palette.loadSavedPalettes
import app.clock.model.PaletteMode
import app.ui.controls.ToneSlider
import app.ui.effects.OnValueChange
import app.ui.state.savedStateSaver
import app.presets.BaseWidgetEditor

/**
 * The calendar palette screen: the palette mode, the style and hue editor (scheme and wallpaper
 * modes) or the fixed colours, and the hue slider; every edited palette goes to [onPaletteChange].
 */
@Composable
fun PaletteEditorScope.PaletteScreen(
    modifier: Modifier,
    initPalette: CalendarPalette,
    hasKeys: Boolean,
    onPaletteChange: (CalendarPalette, PaletteMode) -> Unit,
) {
    val context = LocalContext.current
    // Starts empty so the first frame needs no disk read; the list is filled once the screen
    // enters composition.
    val savedPalettes = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(emptyList<CalendarPalette>()) }
    LaunchedEffect(Unit) {
        savedPalettes.value = loadSavedPalettes(context)
    }
    // All editor state is seeded from initPalette and survives recreation, so a later initPalette
    // does not reset it.
    val selectedIndex = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(initPalette.paletteStyle) }
    val tone = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(initPalette.hue) }
    val editorMode = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(PaletteMode(initPalette.paletteMode)) }
    val palette = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(initPalette) }
    val appliedMode = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(PaletteMode(initPalette.paletteMode)) }
    val seedColor = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(initPalette.hue) }

    // Reports every edited palette together with the mode it is shown in
    LaunchedEffect(palette.value, appliedMode.value) {
        onPaletteChange(palette.value, appliedMode.value)
    }
    // On a mode switch the new mode becomes the applied one, and the seed is reset to the shown
    // hue so the seed effect rebuilds from what is on screen.
    OnValueChange(editorMode.value) { _, mode ->
        appliedMode.value = mode
        seedColor.value = palette.value.hue
    }
    // Preset, seed or mode changes rebuild the palette from its current value, and tone is applied
    // separately below, so each edit keeps the other's result.
    LaunchedEffect(selectedIndex.value, seedColor.value, appliedMode.value) {
        palette.value = calendarPalette(palette.value.alpha, palette.value.hue, selectedIndex.value, appliedMode.value.value)
    }
    LaunchedEffect(tone.value) {
        palette.value = calendarPalette(palette.value.alpha, tone.value, palette.value.paletteStyle, appliedMode.value.value)
    }

    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(10.dp))
        PaletteModeSelector(selected = editorMode.value, onSelect = { editorMode.value = it })
        Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
            // Both panes share one fixed-height box and cross-fade in place. Two modes show the
            // colour editor and a third shows the preview.
            androidx.compose.animation.AnimatedVisibility(
                visible = editorMode.value == PaletteMode("ac9f5597") || editorMode.value == PaletteMode("47e09a26"),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Gets the state holders rather than values so it can write edits back.
                this@PaletteScreen.PaletteColorsEditor(hasKeys, seedColor, appliedMode, editorMode, selectedIndex, palette)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = editorMode.value == PaletteMode("16a5fc0f"),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                PalettePreview(palette.value, appliedMode.value)
            }
        }
        Box(modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp).height(20.dp)) {
            // The slider track follows the current palette's date colour.
            ToneSlider(tone.value, Color(palette.value.paletteColor.dateColor), { tone.value = it })
        }
    }
}

/**
 * The detail editor's palette content (declared nowhere; written from DetailContentLambda's call):
 * the palette screen of [detail] over [palette], each edited palette and its mode going to [action].
 */
@Composable
fun PaletteContent(
    detail: BaseWidgetEditor<*>,
    modifier: Modifier,
    palette: CalendarPalette,
    enabled: Boolean,
    action: (CalendarPalette, PaletteMode) -> Unit,
) {
    detail.PaletteScreen(modifier, palette, enabled, action)
}

/**
 * The content DetailTemplate hands its editor base (declared nowhere): DetailTemplate draws its
 * page in its own Content, so this draws nothing.
 */
@JvmField
val paletteTitleSlot: @Composable BaseWidgetEditor<*>.() -> Unit = {}
