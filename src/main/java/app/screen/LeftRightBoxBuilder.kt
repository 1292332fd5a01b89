package app.screen

import android.content.Context
import app.audio.model.AudioItem
import ui.layout.ContentEntryList

class LeftRightBoxBuilder(
    val context2: Context,
    val audioItem: AudioItem,
    val type2: Int,
) : (ContentEntryList) -> Unit  {

    override fun invoke(castedBoxBuilder: ContentEntryList) {
        // Type 0 uses tertiaryLambda and AvatarLayer variant 0. Any other value uses senaryLambda
        // and variant 1.
        when (type2) {
            0 -> {
                // The slot 0 lambda is shared. The slot 1 AvatarLayer is built anew on each call.
                castedBoxBuilder.addContent(0.525, 0, AvatarUtils.tertiaryLambda)

                castedBoxBuilder.addContent(0.5, 1, x0.c_2(AvatarLayer(context2, audioItem, 0), true, 1385837433))
            }
            else -> {
                castedBoxBuilder.addContent(0.525, 0, AvatarUtils.senaryLambda)

                castedBoxBuilder.addContent(0.5, 1, x0.c_2(AvatarLayer(context2, audioItem, 1), true, -1841515529))
            }
        }
    }

}
