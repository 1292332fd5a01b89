package materialyou

import androidx.compose.runtime.Composable
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.IconCatalog
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.M3AnalogDialCompanion
import clock.material3.bean.Palette
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * The Material You widget kind: an M3 analog clock, its data a [ClockAnalogM3Data] drawn by
 * [M3AnalogContent]. The arguments pass to WidgetContentDefinition: the sizes as its items, the menu
 * as its width-to-height ratio, the preview as its content; minHeight is not read.
 */
class MaterialYouWidget(
  name: String,
  varient: KClass<out WidgetData>,
  compsesableState: WidgetData,
  sizeFunc: (WidgetData) -> Any?,
  supportedSizes: List<String>,
  menu: (WidgetData) -> Number,
  previewImage: @Composable (WidgetContentDefinition, WidgetData) -> Unit,
  minHeight: Int,
) : WidgetContentDefinition(name, varient, compsesableState, sizeFunc, items = supportedSizes, labelProvider = menu,
  previewRenderer = previewImage) {

  companion object {
    // create the widget
    val INSTANCE: MaterialYouWidget

    /**
     * Runs once, when the companion is first used. The lists are indexed directly, so they must
     * hold at least 2, 6 and 1 entries.
     */
    init {
      val prefs = ClockAnalogM3Data(
        Palette.create(160, DarkLight.LIGHT, 1.0),
        IconCatalog.keys.get(1) as HandStyle, ClockBg.LAZY_GROUPS.value.get(5), M3AnalogDialCompanion.all().get(0) as M3AnalogDial)

      // This string is passed as the config's name.
      INSTANCE = MaterialYouWidget(
        // widget id
        "7bcdcac1",
        ClockAnalogM3Data::class, prefs, { it }, listOf("Material You Widget"),
        { 1 }, { _, data -> M3AnalogContent(data as ClockAnalogM3Data) }, 48)
    }
  }
}
