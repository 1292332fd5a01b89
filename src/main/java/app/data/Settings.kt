/*
 * WidgetData exposing a TwoTonePalette, plus withValues that takes one and returns Settings.
 */
package app.data

import app.widget7.WidgetData

interface Settings : WidgetData {

    val values: TwoTonePalette

    fun withValues(values: TwoTonePalette): Settings

}
