package ipod

import app.widget7.WidgetData
import kotlinx.serialization.Serializable

/**
 * The iPod player widget's data (app/ui/compose2 IpodWidget and IpodWidgetDefinition; declared nowhere, its fields are
 * what its callers read): the shell's colour, the player it follows ("-1" for whichever plays), the screen's style
 * (0-3), the screen shown ([index]), [mode] 1 drawing only the page icon, [artworkStyle] 1 the cover in the body
 * image, and the shell style picked in the editor (1 for a plain shell).
 */
@Serializable
data class Ipod @JvmOverloads constructor(
    val color: Int,
    val pkg: String = "-1",
    val screenStyle: Int = 0,
    val index: Int = 0,
    val mode: Int = 0,
    val artworkStyle: Int = 0,
    val shellStyle: IpodShellStyle = IpodShellStyle(0),
) : WidgetData

/** The iPod's shell style (app/theme StateSetter kind 1 stores 1 for a transparent pick, else 0). */
@Serializable
data class IpodShellStyle(val value: Int)
