/*
 * Defines a widget content definition for clock faces whose preview composable casts the widget
 * data to ClockFullData and draws it, plus a DEFAULT instance that renders through defaultStyle.
 */
package app.clockface

import androidx.compose.runtime.Composable
import app.clock.data.ClockFullData
import clock.material3.bean.Palette.Companion.create as createPalette
import app.sizing.SizeLambda
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget12.WidgetSize
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.IconCatalog
import kotlin.reflect.KClass

/**
 * The arguments pass in the same order to WidgetContentDefinition, a null one taking its default;
 * content (else flag) draws the data as a ClockFullData. defaultsMask is not read.
 */
class ClockFaceStyle(
  configId: String,
  data: KClass<*>,
  defaultData: WidgetData,
  getter: ((WidgetData) -> Any?)?,
  index: Int,
  options: WidgetSize?,
  ext: List<Any?>?,
  setter: (WidgetData) -> Number,
  grid: Boolean?,
  flag: (@Composable (ClockFullData) -> Unit)?,
  content: (@Composable (ClockFullData) -> Unit)?,
  defaultsMask: Int) : WidgetContentDefinition(
  configId, data, defaultData, getter ?: SizeLambda(11), index, options ?: WidgetSize.S4x2, ext ?: emptyList(), setter, grid ?: true,
  previewRenderer = (content ?: flag)?.let { draw -> @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> draw(widgetData as ClockFullData) } }
) {

  companion object {
    @JvmField
    val DEFAULT = ClockFaceStyle(
      configId = "af98cb07",
      data = ClockFullData::class,
      defaultData = ClockFullData(createPalette(100, DarkLight.LIGHT, 1.0), IconCatalog.keys[3] as HandStyle),
      getter = null,
      index = 0,
      options = null,
      ext = null,
      setter = SizeLambda(9),
      grid = null,
      flag = null,
      content = defaultStyle,
      defaultsMask = 15856,
    )
  }
}
