package app.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presets.BaseWidgetEditor
import app.widget.WidgetEditPreview
import app.widget7.WidgetData

/**
 * A detail page's leading slot (declared nowhere; written from EditorLambda's detail kind, kind
 * 11): the edited widget drawn from the data the detail's states derive ([data]), as the editor
 * route previews it. The height is a guess.
 */
class DetailLeadingLambda(private val kind: Int, private val detail: BaseWidgetEditor<*>, private val data: State<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            WidgetEditPreview(detail.renderer(), data.value as WidgetData, Modifier.fillMaxWidth().height(200.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
