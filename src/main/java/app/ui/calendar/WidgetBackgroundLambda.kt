/*
 * Shrinks the size packed in a shared LongRef by the padding on every side and passes it with
 * ratio 1.0 through fitToAspectRatio. The result is provided as Glance's LocalSize to
 * CalendarDetailContent. The ref is read on each run that is not skipped, so a value written to it
 * before recomposition is picked up then.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.LocalSize
import app.util.DpSize as DpSizes
import app.widget7.fitToAspectRatio
import clock.material3.bean.ClockAnalogM3Data
import kotlin.jvm.internal.Ref

/**
 * Type 0 wraps CalendarDetailContent variant 0, and any other type wraps variant 3. The size
 * arithmetic is the same for both.
 */
class WidgetBackgroundLambda(
    @JvmField val size: Ref.LongRef,
    @JvmField val padding: Float,
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (type) {
            0 -> {
                val impl = composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // For 200 by 100 with padding 8, the inset is 16 and the content size is 184
                    // by 84. A padding larger than half a side gives a negative dimension, which
                    // is not clamped here.
                    val current = size.element
                    val width = DpSizes.width(current).value
                    val inset = padding * 2
                    val contentSize = DpSize((width - inset).dp, (DpSizes.height(current).value - inset).dp)
                    val localSize = LocalSize
                    // Provides the size without the padding to the calendar content.
                    (@Composable {
                        // Only the calendar content inside this provider sees the reduced size;
                        // siblings keep the outer LocalSize.
                        CompositionLocalProvider(localSize provides fitToAspectRatio(1.0f, contentSize)) {
                        // CalendarDetailContent is constructed anew on each run and invoked with
                        // the current composer and 0 flags.
                        CalendarDetailContent(config, 0).invoke(currentComposer, 0) }
                    } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    // When skipped, the previous content stays and the ref is not read.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val current = size.element
                    val width = DpSizes.width(current).value
                    val inset = padding * 2
                    val contentSize = DpSize((width - inset).dp, (DpSizes.height(current).value - inset).dp)
                    val localSize = LocalSize
                    (@Composable {
                        CompositionLocalProvider(localSize provides fitToAspectRatio(1.0f, contentSize)) {
                        CalendarDetailContent(config, 3).invoke(currentComposer, 0) }
                    } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
