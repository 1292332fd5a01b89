@file:JvmName("PickerCalls")

package app.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen2.ColorPalette
import app.screen2.RgbSliders
import app.spectrum.ColorSpectrumPicker

/**
 * Kotlin callers for PickerComposable, whose Java cannot call composables taking a Color (their JVM
 * names hold a hyphen): each draws one pane of the colour picker (app/screen2 ColorSelectionPicker's
 * tabs) for a packed colour, with the Composer and flags the Java hands over.
 */

/** ColorSliderContent.render: the spectrum pane (a guess: of the picker's three panes it is the one left). */
fun sliderContent(modifier: Modifier, color: Long, onChange: (Color) -> Unit, composer: Composer, changed: Int) =
    (@Composable { ColorSpectrumPicker(modifier, Color(color.toULong()), onChange) } as (Composer, Int) -> Unit)(composer, changed)

/** ColorPicker.ColorPaletteRow: the swatch grid, ColorPalette. */
fun paletteRow(modifier: Modifier, color: Long, onChange: (Color) -> Unit, composer: Composer, changed: Int) =
    (@Composable { ColorPalette(modifier, Color(color.toULong()), onChange) } as (Composer, Int) -> Unit)(composer, changed)

/** ColorPicker.RgbSliders. */
fun rgbSliders(modifier: Modifier, color: Long, onChange: (Color) -> Unit, composer: Composer, changed: Int) =
    (@Composable { RgbSliders(modifier, Color(color.toULong()), onChange) } as (Composer, Int) -> Unit)(composer, changed)
