package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.thumbnail.PhotoFrame
import frame.api.FrameItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import photo.model.SimplePhotoList
import premium.PremiumManager

/**
 * The click on a frame tile of the photo editor's frame list (app/widget ContentSlotLambda mode 1):
 * a premium frame without premium access sets [toggle] (the VIP prompt) and is not taken; any
 * other frame becomes the list's frame and the new list goes to [onSelect]. (Written from its one
 * caller; what toggle shows is a guess.)
 */
class FrameClickAction(
    private val item: FrameItem,
    private val scope: CoroutineScope,
    private val listState: MutableState<Any?>,
    private val context: Context,
    private val tag: String,
    private val frame: PhotoFrame,
    private val onSelect: Function1<*, *>,
    private val toggle: MutableState<Any?>
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (item.isPremium && !PremiumManager.premiumFlow().value) {
            toggle.value = true
            return
        }
        scope.launch {
            Logger.d { "$tag frame = ${frame.id}" }
            val list = (listState.value as SimplePhotoList).copy(frame = frame)
            listState.value = list
            (onSelect as (Any?) -> Any?).invoke(list)
        }
    }
}
