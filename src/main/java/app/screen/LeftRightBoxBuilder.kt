/*
 * Fills a ContentEntryList with two entries chosen by type2. The first is a shared AvatarUtils
 * lambda added with 0.525 and 0; the second is an AvatarLayer over the held context and audio
 * item, added with 0.5 and 1. Type 0 uses tertiaryLambda and layer argument 0, and every other
 * value uses senaryLambda and layer argument 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.audio.model.AudioItem
import ui.layout.ContentEntryList

class LeftRightBoxBuilder(
    val context2: Context,
    val audioItem: AudioItem,
    val type2: Int,
) : (ContentEntryList) -> Unit  {

    override fun invoke(castedBoxBuilder: ContentEntryList) {
        when (type2) {
            0 -> {
                castedBoxBuilder.addContent(0.525, 0) { size -> AvatarUtils.tertiaryLambda.invoke(size, currentComposer, 0) }

                // A fresh tracked lambda is created on every invoke, so each call wraps a new
                // AvatarLayer instance.
                val layer = composableLambdaInstance(1385837433, true, AvatarLayer(context2, audioItem, 0))
                castedBoxBuilder.addContent(0.5, 1) { size -> layer.invoke(size, currentComposer, 0) }
            }
            else -> {
                castedBoxBuilder.addContent(0.525, 0) { size -> AvatarUtils.senaryLambda.invoke(size, currentComposer, 0) }

                val layer = composableLambdaInstance(-1841515529, true, AvatarLayer(context2, audioItem, 1))
                castedBoxBuilder.addContent(0.5, 1) { size -> layer.invoke(size, currentComposer, 0) }
            }
        }
    }

}
