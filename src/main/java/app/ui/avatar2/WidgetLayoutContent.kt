/*
 * Fills a ContentEntryList with weighted slot entries picked by widgetVariant, serving as the
 * content lambda for a TopBottomBox. Variant 0 adds two entries; every other value adds four.
 */
package app.ui.avatar2

import android.content.Context
import app.screen.ScreenContent
import app.audio.model.AudioItem
import app.media.widget.WidgetMedia
import ui.layout.ContentEntryList

/**
 * Layout content for widgets, filled into a TopBottomBox.
 */
class WidgetLayoutContent(
    val media: AudioItem,
    val playerState: WidgetMedia?,
    val context: Context,
    val widgetVariant: Int,
) : (ContentEntryList) -> Unit {

    override fun invoke(container: ContentEntryList) {
        when (widgetVariant) {
            // Variant 0: cover slot and profile image
            0 -> {
                // The cover slot and the profile image take weights 0.13 and 0.87, which sum to
                // 1.0.
                container.addContent(0.13, 0, WidgetRenderer.CoverSlotContent)

                container.addContent(0.87, 0, ProfileImageContent(media, playerState, context, 0))

            }

            // Other variants: reflection, profile image, screen and backdrop
            else -> {
                val profileSmall = ProfileImageContent(media, playerState, context, 1)
                val screenWeight = 0.3
                val imageWeight = 0.6

                // The weights in this branch are 0.05 + 0.6 + 0.3 + 0.05, which also sum to 1.0.
                container.addContent(0.05, 0, WidgetRenderer.ReflectionSlotContent)

                container.addContent(imageWeight, 0, profileSmall)

                container.addContent(screenWeight, 0, ScreenContent(context, media, 2))

                container.addContent(0.05, 0, WidgetRenderer.BackdropSlotContent)
            }
        }
    }
}
