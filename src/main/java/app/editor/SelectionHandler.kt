/*
 * Acts in one of two roles chosen by kind. Kind 0 sets up a selection panel as a single-column
 * list of shapes and installs a kind 1 handler as its select callback. Kind 1 applies the shape
 * the user picks to the photo list.
 */
package app.editor

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.badge.LazySelectConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photo.model.PhotoShape
import photo.model.SimplePhotoList

internal class SelectionHandler(
    private val listState: SimplePhotoList,
    private val scope: CoroutineScope,
    private val onResult: (SimplePhotoList) -> Unit,
    private val context: Context,
    private val query: String,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val font = p1 as LazySelectConfig
                // Changes the passed config in place; the handler returns nothing.
                font.columns = 1
                font.itemHeight = 80
                font.cornerRadius = 30.0f
                font.spacing = 10
                // The nested handler captures the same list snapshot, scope, callback and loading
                // state, so a pick acts on the list as it was when this panel was set up.
                font.onSelect = SelectionHandler(
                    listState,
                    scope,
                    onResult,
                    context,
                    query,
                    loadingState,
                    1
                )
                font.itemContent = WidgetAnimator.shapeItemContent
            }

            else -> {
                val option = p1 as PhotoShape
                // A different shape starts a background rewrite in the launched coroutine. Picking
                // the shape already set only reports a copy, with no loading state and no I/O.
                if (listState.maskShape != option) {
                    scope.launch {
                        SelectionSyncTask(
                            onResult,
                            context,
                            query,
                            listState,
                            option,
                            loadingState
                        )
                    }
                } else {
                    onResult(listState.copy(maskShape = option))
                }
            }
        }
    }
}
