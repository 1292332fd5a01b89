package cells

import app.launcher.widget.WidgetSize
import app.widget12.WidgetProviders

/** The widget sizes that the app's receivers offer, by name ("2x1": 2 cells wide, 1 high), in WidgetProviders' order. */
object CellSizeCalculator {
    fun sizeMap(): Map<String, WidgetSize> = WidgetProviders.PROVIDERS.associate { provider ->
        val name = provider.simpleName.removePrefix("AppWidget")
        val (width, height) = name.split("x").map(String::toInt)
        name to WidgetSize(width, height)
    }
}
