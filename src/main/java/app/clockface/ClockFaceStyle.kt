package app.clockface

import androidx.compose.runtime.Composable
import app.clock.data.ClockFullData
import app.color.createPalette
import app.layout.LayoutSpec
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget.options.WidgetOptions
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyleCatalog
import kotlin.reflect.KClass

/**
 * Every argument passes unchanged and in the same order to WidgetContentDefinition.
 */
class ClockFaceStyle(
  configId: String,
  data: KClass<*>,
  defaultData: WidgetData,
  getter: ((Any?) -> Any?)?,
  index: Int,
  options: WidgetOptions?,
  ext: List<Any?>?,
  setter: ((Any?) -> Any?)?,
  grid: LayoutSpec?,
  flag: (@Composable (ClockFullData) -> Unit)?,
  content: (@Composable (ClockFullData) -> Unit)?,
  defaultsMask: Int) : WidgetContentDefinition(
  configId, data, defaultData, getter, index, options, ext, setter, grid, flag, content, defaultsMask
) {

  companion object {
    /**
     * Exposed as a static field to Java callers.
     */
    @JvmField
    val DEFAULT = ClockFaceStyle(
      configId = "af98cb07",
      data = ClockFullData::class,
      defaultData = ClockFullData(createPalette(100, DarkLight.LIGHT, 1.0), HandStyleCatalog.styles[3]),
      getter = null,
      index = 0,
      options = null,
      ext = null,
      setter = { it },
      grid = null,
      flag = null,
      content = defaultStyle,
      defaultsMask = 15856,
    )
  }
}
