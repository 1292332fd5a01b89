package Le

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composer
import app.valvarex.ValvaRexWidget
import com.google.android.gms.internal.play_billing.WidgetItemCard
import valvarex.bean.ValvaRexData

/** The flip clock's card in the Clock page: the flip clock of [item]; a click calls [onClick] with its kind and data. */
object ValvaRexItem {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Render(item: ValvaRexData, scope: ScrollableState?, onClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
        WidgetItemCard.c(
            renderer = ValvaRexWidget.definition, data = item, scope = scope, navController = null,
            composer = composer, changed = 0, onClick = { onClick(ValvaRexWidget.definition, item) },
        )
    }
}
