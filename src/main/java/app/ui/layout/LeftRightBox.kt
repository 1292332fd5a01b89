package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import ui.layout.ContentEntryList

/**
 * The two-pane scope of app/calendar/detail PaletteLambda's LeftRightBox (declared nowhere; written
 * from SwitchLambda's calls): each item is a Glance block with its share of the width and its place
 * (0 left, 1 right), kept in ui.layout's weighted entry list as app/ui/leftright LeftRightBox lays it.
 */
class LeftRightBoxScope(private val entries: ContentEntryList) {
    fun item(weight: Double, index: Int, content: @Composable () -> Unit) {
        entries.addContent(weight, index) { _ -> content() }
    }
}

/** The panes [content] adds, side by side in a Glance row of [size] (app/ui/leftright LeftRightBox). */
@Composable
fun LeftRightBox(size: DpSize, content: LeftRightBoxScope.() -> Unit) {
    app.ui.leftright.LeftRightBox(size) { LeftRightBoxScope(this).content() }
}

/** [size] with its width times [widthScale] and its height times [heightScale]. */
fun scaledSize(widthScale: Float, heightScale: Float, size: DpSize): DpSize =
    DpSize(size.width * widthScale, size.height * heightScale)
