package app.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.calendar.content.DetailTrailingLambda
import app.lambdas.DetailLeadingLambda
import app.widget.DetailHolder
import app.widget.setFlipHandler
import app.widget.setLeadingSlot
import app.widget.setTrailingSlot
import calendar.palette.SimpleCalendarData

/**
 * The calendar detail page's slots, which DetailTemplate hands WidgetEditorPage: app/compose/content
 * EditorLambda's detail kind (2) in plain Compose, as EditorLambda stays out (merged with the player
 * editor's list and the home card, over PlayerEditorLambda and app/widget ViewStateAccessor, out, and
 * a dozen classes declared nowhere). The leading slot previews the data the detail's states derive
 * ([data]), the trailing slot is the palette screen over [blob]'s palette, writing [palette] and
 * [mode]; while the detail's fifth provider (lunar dates) says so, the page's flip handler turns
 * [flip] over (ViewStateAccessor kind 28's part: a guess). EditorDownloadLambda, which the page
 * ignores, is declared nowhere and left out.
 */
class DetailPageContent(
    private val palette: MutableState<*>,
    private val flip: MutableState<*>,
    private val detail: DetailTemplate,
    private val data: State<*>,
    private val blob: SimpleCalendarData,
    private val mode: MutableState<*>,
) : (DetailHolder, Composer, Int) -> Unit {
    override fun invoke(holder: DetailHolder, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            holder.setLeadingSlot { DetailLeadingLambda(11, detail, data).invoke(currentComposer, 0) }
            if (detail.iconProvider.invoke() as Boolean) {
                @Suppress("UNCHECKED_CAST")
                val flipState = flip as MutableState<Boolean>
                holder.setFlipHandler { flipState.value = !flipState.value }
            }
            holder.setTrailingSlot { DetailTrailingLambda(detail, blob, mode, palette, flip).invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
