/*
 * Draws a widget preview card from previewState as a composable body that drives the Composer
 * directly, under an opt-in to InternalComposeApi. The constructor's variant picks whether the
 * state is cast to PreviewData, CalendarSTNData or WidgetData, and where the card's size argument
 * comes from.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.theme2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.presets.BaseWidgetEditor
import app.preview.PreviewData
import editor.WidgetPreviewCard as previewCard
import androidx.compose.runtime.Composable
import app.widget7.WidgetData
import calendar.palette2.CalendarSTNData

class RendererPreviewLambda(
    private val renderer: BaseWidgetEditor<*>,
    private val previewState: State<Any>,
    private val variant: Int
) : Function3<BoxScope, Composer, Int, Unit> {

    override operator fun invoke(any: BoxScope, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // Only (flags and 0x11) is compared with 16. Flags 16 gives false and lets the
                // composer skip if it can, while flags 0 or 1 gives true and makes the body run.
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    val sizeFor = renderer.previewConfig().sizeFor
                    (@Composable { previewCard(
                        renderer,
                        sizeFor(previewState.value as PreviewData),
                        0.9f,
                        previewState.value as PreviewData,
                        null,
                        false
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Skipping keeps what this group emitted last time, so no card is rebuilt.
                    composer.skipToGroupEnd()
                }
            }

            // Works like variant 0, but casts to CalendarSTNData and passes 1.0f instead of 0.9f
            // as the third argument.
            1 -> {
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    val sizeFor = renderer.previewConfig().sizeFor
                    (@Composable { previewCard(
                        renderer,
                        sizeFor(previewState.value as CalendarSTNData),
                        1.0f,
                        previewState.value as CalendarSTNData,
                        null,
                        false
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any other variant passes a fixed 1.0f instead of calling sizeFor, and casts the
                // state to WidgetData.
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    (@Composable { previewCard(renderer, 1.0f, 0.9f, previewState.value as WidgetData, null, false) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
