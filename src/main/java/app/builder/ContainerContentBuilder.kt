package app.builder

import android.content.Context
import app.audio.model.Audio
import app.media.widget.WidgetMedia
import app.screen.LeftRightBoxBuilder
import ui.layout.ContentEntryList

/**
 * The avatar widget's entries: kind 1 (the avatar) and 2 (the compact one) add LeftRightBoxBuilder's
 * slots of type 0 and 1 (a guess: the colours and player are taken and not read).
 */
class ContainerContentBuilder(
    val context: Context,
    val audio: Audio,
    val primaryColor: Long,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val player: WidgetMedia?,
    val kind: Int,
) : (ContentEntryList) -> Unit {
    override fun invoke(entries: ContentEntryList) {
        LeftRightBoxBuilder(context, audio, kind - 1).invoke(entries)
    }
}
