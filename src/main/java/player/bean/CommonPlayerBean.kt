package player.bean

import app.widget7.WidgetData
import kotlinx.serialization.Serializable

/**
 * The data of the player widgets: the widget's name, the player it follows ([targetPkg], "-1"
 * for whichever plays) and whether the kind also works with the basic player.
 */
@Serializable
data class CommonPlayerBean(
    val name: String,
    val targetPkg: String = "-1",
    val worksWithBasicPlayer: Boolean = false,
) : WidgetData
