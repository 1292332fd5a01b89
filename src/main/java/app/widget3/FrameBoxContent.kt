/*
 * Fills a ContentEntryList with entries chosen by id: id 0 puts a FrameLabelContent between a
 * start slot and an end slot, and any other id puts a ComposeLambda beside a
 * WidgetContentRenderer.
 */
package app.widget3

import android.content.Context
import app.theme.M303
import app.ui.ComposeLambda
import app.widget.WidgetContentRenderer
import ui.layout.ContentEntryList

class FrameBoxContent(
    private val viewSize:Long,
    private val ctx: Context,
    private val widget: M303,
    private val versionCode:Int,
    private val id:Int
) : Function1<ContentEntryList, Unit>{
    override fun invoke(p1: ContentEntryList) {

        // The first addContent arguments sum to 1.0 in both branches: 0.15, 0.7 and 0.15 for id 0,
        // and 0.7 and 0.3 otherwise.
        when (id) {
            0 -> {

                // Slot before the label
                p1.addContent(0.15, 0, FrameComposables.startSlot)

                p1.addContent(0.7, 0, FrameLabelContent(viewSize, ctx, widget, versionCode))

                // Slot after the label
                p1.addContent(0.15, 0, FrameComposables.endSlot)

            }

            else -> {

                p1.addContent(0.7, 0, ComposeLambda(viewSize, ctx, widget, 1))
                p1.addContent(0.3, 0, WidgetContentRenderer(ctx, versionCode, 1))

            }

        }

    }
}
