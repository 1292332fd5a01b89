/*
 * Holds six prebuilt ComposableLambda singletons and two preview composables. WidgetContent fits a
 * 3:1 box into LocalSize, takes an accent color from the palette of the current media artwork and
 * renders PreviewContentLambda variant 0 inside it. WidgetPreview fits a 2.2:1 box and hands the
 * size, context and media to a CaptureLambda. Both share the adjusted size with their inner lambda
 * through a Ref.ObjectRef, and both register a restart lambda when their group ends.
 */
package app.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.palette.graphics.Palette
import app.compose.ComposableLambda
import app.compose.content.ComposeLambdas
import app.compose.rememberComposableLambda
import app.deviceinfo.ContentLambda
import app.lambdas.CaptureLambda
import app.lambdas.RestartLambda
import app.player.PlayerDefaults
import player.bean.CommonPlayerBean
import app.player.state.currentPlayerState
import app.theme.CoverTransition
import app.ui.common.sizeModifier
import app.widget.lambdas.WidgetRestartLambda
import kotlin.jvm.internal.Ref

object PreviewHelpers {
    val CardLambda = ComposableLambda(
        ComposeLambdas(15), false, 530184661,
    )
    val SheetLambda = ComposableLambda(
        ContentLambda(25), false, -476325259,
    )
    val TopBarLambda = ComposableLambda(
        CoverTransition(8), false, -1966251707,
    )
    val ListLambda = ComposableLambda(
        ContentLambda(26), false, -978032597,
    )
    val HeaderLambda = ComposableLambda(
        ComposeLambdas(16), false, 729509858,
    )
    val FooterLambda = ComposableLambda(
        ContentLambda(27), false, -1904383198,
    )

    fun PreviewDefaults.WidgetContent(composer: Composer, changed: Int) {
        composer.startRestartGroup(-466215250)
        // No parameter is compared here; only bit 1 of changed feeds the skip check.
        val dirty = changed and 1
        if (composer.shouldExecute(dirty != 0, dirty)) {
            val size = Ref.ObjectRef<DpSize>()
            size.element = composer.consume(LocalSize)
            // PlayerDefaults.emptyMedia() is used when there is no player state or its media is
            // null.
            val media = currentPlayerState(composer)?.media ?: PlayerDefaults.emptyMedia()
            val current = size.element
            // Fit a 3:1 area into the available size
            size.element = if (current.width < current.height * 3.0f) {
                // This is the width-limited case. For 300×200 dp, 300 < 600, so the box becomes
                // 300×100.
                DpSize(current.width, current.width / 3.0f)
            } else {
                // This is the height-limited case. For 400×100 dp, 400 ≥ 300, so the box becomes
                // 300×100.
                DpSize(current.height * 3.0f, current.height)
            }
            // The palette is generated synchronously on each execution of this body.
            val palette = Palette.Builder(media.artwork).generate()
            // The swatches are tried in this order and the first non-null one wins. If all are
            // null, the color falls back to white.
            val swatch = palette.lightMutedSwatch
                ?: palette.lightVibrantSwatch
                ?: palette.vibrantSwatch
                ?: palette.mutedSwatch
                ?: palette.dominantSwatch
            val color = swatch?.rgb ?: Color.White.toArgb()
            Box(
                sizeModifier(size.element),
                Alignment.Center,
                rememberComposableLambda(-1236180208, PreviewContentLambda(size, color, 0), composer),
                composer,
                384,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(RestartLambda(this, changed, 11))
    }

    fun WidgetPreview(state: CommonPlayerBean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1649203265)
        val dirty = changed and 1
        if (composer.shouldExecute(dirty != 0, dirty)) {
            composer.consume(LocalContext)
            val context = composer.consume(LocalContext)
            val size = Ref.ObjectRef<DpSize>()
            size.element = composer.consume(LocalSize)
            val media = currentPlayerState(composer)?.media ?: PlayerDefaults.emptyMedia()
            val current = size.element
            // Fit a 2.2:1 area into the available size
            val adjusted: DpSize = if (current.width < current.height * 2.2f) {
                // For 200×200 dp, 200 < 440, so the box becomes 200 by about 90.9.
                DpSize(current.width, current.width / 2.2f)
            } else {
                // For 440×100 dp, 440 ≥ 220, so the box becomes 220×100.
                DpSize(current.height * 2.2f, current.height)
            }
            // Storing the result before the CaptureLambda is built means it reads the fitted size
            // rather than the raw LocalSize.
            size.element = adjusted
            Box(
                sizeModifier(adjusted),
                Alignment.CenterStart,
                rememberComposableLambda(-529046251, CaptureLambda(size, context, media, 6), composer),
                composer,
                384,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(WidgetRestartLambda(state, changed, 2))
    }
}
