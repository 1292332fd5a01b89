/*
 * Fills a ContentEntryList with three blocks for a media widget: a TopSection, a ColumnContent and
 * a MediaInfo, added at positions 0, 1 and 2 with weights 0.60, 0.02 and 0.38, which sum to 1.0.
 * The variant field decides which sub-variant each block uses and which key goes to each
 * ComposableBlock.
 */
package app.ui.summary

import android.content.Context
import app.audio.model.AudioItem
import app.media.widget.WidgetMedia
import composition.ComposableBlock
import ui.layout.ContentEntryList

class TopBottomContent(
    val context: Context,
    val item: AudioItem,
    val primaryColor: Long,
    val secondaryColor: Long,
    val labelColor: Long,
    val sizeInfo: WidgetMedia,
    val variant: Int
) : Function1<ContentEntryList, Unit> {
    override fun invoke(layout: ContentEntryList): Unit {
        when (variant) {
            0 -> {
                layout.addContent(0.60, 0, ComposableBlock(TopSection(context, item, primaryColor, secondaryColor, 0), true, -1291809686))
                layout.addContent(0.02, 1, ComposableBlock(ColumnContent(0, labelColor, item), true, 2078243731))
                layout.addContent(0.38, 2, ComposableBlock(MediaInfo(sizeInfo, labelColor, 0), true, 1662916914))
            }

            // Variant 1 maps to MediaInfo variant 2 rather than 1, and the else branch maps to
            // MediaInfo 3, while TopSection and ColumnContent take 1 here and 2 in the else
            // branch.
            1 -> {
                layout.addContent(0.60, 0, ComposableBlock(TopSection(context, item, primaryColor, secondaryColor, 1), true, -1487010061))
                layout.addContent(0.02, 1, ComposableBlock(ColumnContent(1, labelColor, item), true, 1883043356))
                layout.addContent(0.38, 2, ComposableBlock(MediaInfo(sizeInfo, labelColor, 2), true, 1467716539))
            }

            else -> {
                layout.addContent(0.60, 0, ComposableBlock(TopSection(context, item, primaryColor, secondaryColor, 2), true, 1738304689))
                layout.addContent(0.02, 1, ComposableBlock(ColumnContent(2, labelColor, item), true, 813390810))
                layout.addContent(0.38, 2, ComposableBlock(MediaInfo(sizeInfo, labelColor, 3), true, 398063993))
            }
        }
    }
}
