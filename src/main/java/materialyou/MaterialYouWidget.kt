package materialyou

import androidx.compose.runtime.Composable
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.M3AnalogDialCompanion
import clock.material3.bean.Palette
import app.widget7.WidgetConfig
import app.widget7.WidgetData
import kotlin.reflect.KClass

class MaterialYouWidget(
  name: String,
  varient: KClass<out WidgetData>,
  compsesableState: WidgetData,
  sizeFunc: (WidgetData) -> Any,
  supportedSizes: List<String>,
  menu: (WidgetData) -> Any,
  previewImage: @Composable () -> Unit,
  minHeight: Int,
) : WidgetConfig(name, varient, compsesableState, sizeFunc, supportedSizes, menu,
  previewImage, minHeight) {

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
        M3AnalogDial.all.get(1), ClockBg.all().get(5), M3AnalogDialCompanion.all().get(0))

      // This string is passed as the config's name.
      INSTANCE = MaterialYouWidget(
        // widget id
        "7bcdcac1",
        ClockAnalogM3Data::class, prefs, { it }, listOf("Material You Widget"),
        { it }, { }, 48)
    }
  }
}
