package app.widget.core

import app.widget7.WidgetData
import kotlinx.serialization.Serializable

/**
 * The data of app/widget/rate's player widget (PlayerWidget "e21fe07a"; declared nowhere): the player it follows
 * ("-1" for whichever plays), as the other player kinds' data holds it.
 */
@Serializable
data class PlayerWidgetData(val targetPkg: String = "-1") : WidgetData {
    companion object {
        @JvmField
        val DEFAULT = PlayerWidgetData()
    }
}
