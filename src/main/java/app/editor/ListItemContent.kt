/*
 * Draws the body of one list entry in one of three forms chosen by kind: a clickable cropped photo
 * thumbnail, an app icon row tied to a query state, or an app item drawn by a music app dialog
 * handler. The constructor values are untyped and each branch casts them to what it needs. In
 * every branch p3 is the Composer that runs the composable body, and kinds 1 and 2 use p2 as the
 * index into items.
 */
package app.editor

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.action.ItemClickAction
import app.context.ContextAction
import app.model.AppBean
import app.state.StateAction
import app.widget14.AppIconRow
import coil3.compose.rememberAsyncImagePainter
import com.garrerex.player.app.MusicAppDialogHandler
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

internal class ListItemContent(
    private val items: Any?,
    private val handler: Any?,
    private val context: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val simpleItem = items as SimplePhotoItem
                // Nothing is drawn for items without a cropped image
                val uri = simpleItem.cropped?.uri ?: return
                // In kind 0, handler is the photo list that sets the aspect ratio, and context is
                // the state that the click action receives along with the item.
                val photoList = handler as SimplePhotoList
                val itemState = context as MutableState<*>
                (@Composable {
                val painter = rememberAsyncImagePainter(Uri.parse(uri))
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .height(70.dp)
                        .aspectRatio(photoList.ratioX / photoList.ratioY, false)
                        .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(onClick = ItemClickAction(itemState, false, simpleItem, 3))
                        .padding(5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(20.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                } as (Composer, Int) -> Unit)(p3 as Composer, 0)
            }

            1 -> {
                // In kind 1, context holds the query string shown by the row, and handler goes
                // into the state action together with that state.
                val appBean = ({ items as List<*> })()[p2 as Int] as AppBean
                val queryState = context as MutableState<*>
                (@Composable { AppIconRow(
                    appBean,
                    queryState.value as String,
                    StateAction(9, handler, queryState),
                ) } as (Composer, Int) -> Unit)(p3 as Composer, 8)
            }

            else -> {
                // In every other kind, handler must be the dialog handler and context must be an
                // Android Context.
                val appBean = ({ items as List<*> })()[p2 as Int] as AppBean
                (@Composable { (handler as MusicAppDialogHandler).AppItem(
                    appBean,
                    ContextAction(context as Context, 7),
                ) } as (Composer, Int) -> Unit)(p3 as Composer, 8)
            }
        }
    }
}
