/*
 * Draws a progress icon as a composable function object, with two variants selected by the
 * constructor used. Kind 0 reads the current Glance size and picks a spinner arc or a progress
 * ring bitmap depending on styleId. It shows that bitmap as an image, then lays a full-size
 * transparent Column with ProgressColumnContent over it. Kind 1 passes its label and values to
 * WidgetAnimator.ProgressIcon. The names rememberComposableLambda, Image and Column are import
 * aliases for functions in app.ui2, not the library functions of those names.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui2.compiledLambda as rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.GlanceModifier
import app.ui2.compiledImage as Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.background
import app.ui2.compiledColumn as Column
import androidx.glance.layout.fillMaxSize
import app.gauge.ProgressColumnContent
import app.util.SizeUtils
import drawing.BitmapDrawer
import kotlin.math.roundToInt

class ProgressIconContent : (Composer, Int) -> Unit {
    // Selects the content variant set up by the constructor that was used.
    private val kind: Int
    private val styleId: String
    private val progress: Float
    private val color: Color
    /**
     * Holds a Context for kind 0 and the label String for kind 1; invoke casts it back according
     * to kind.
     */
    private val payload: Any

    constructor(progress: Float, color: Color, context: Context, styleId: String) {
        kind = 0
        this.styleId = styleId
        this.progress = progress
        this.color = color
        payload = context
    }

    /**
     * Sets up kind 1, storing the label in payload.
     */
    constructor(styleId: String, label: String, color: Color, progress: Float, changed: Int) {
        kind = 1
        this.styleId = styleId
        payload = label
        this.color = color
        this.progress = progress
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips the group when the low two bits of changed are 2 and the composer allows
                // skipping.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads the size of the current Glance area from the LocalSize composition
                    // local.
                    val size = composer.consume(LocalSize)
                    val context = payload as Context
                    val bitmap: Bitmap
                    // This is the same identifier ChartStyle.defaultStyle passes to
                    // ProgressBarType; every other styleId falls through to the ring.
                    if (styleId == "09bcc017") {
                        // The shorter side in dp is scaled by density and rounded to a pixel edge;
                        // 48dp at density 2.75 gives 132px.
                        val side = SizeUtils.minSide(size)
                        bitmap = BitmapDrawer.createSpinnerArc(
                            progress,
                            (context.resources.displayMetrics.density * side).roundToInt(),
                            color.toArgb(),
                            color.copy(alpha = 0.2f).toArgb()
                        )
                    } else {
                        val side = SizeUtils.minSide(size)
                        bitmap = BitmapDrawer.createProgressRing(
                            progress,
                            (context.resources.displayMetrics.density * side).roundToInt(),
                            color.toArgb(),
                            color.copy(alpha = 0.2f).toArgb()
                        )
                    }
                    // The image comes before the full-size Column, so the column content is laid
                    // over the bitmap.
                    Image(ImageProvider(bitmap), "", null, 0, null, composer, 48, 28)
                    Column(
                        GlanceModifier.fillMaxSize().background(Color.DarkGray.copy(alpha = 0.0f)),
                        1,
                        1,
                        rememberComposableLambda(
                            1729236576,
                            true,
                            ProgressColumnContent(context, size, color, progress, 2),
                            composer
                        ),
                        composer,
                        3072,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The label comes back out of payload as a String; this branch does no skip check
                // of its own.
                WidgetAnimator.ProgressIcon(styleId, payload as String, color, progress, composer, updateChangedFlags(1))
            }
        }
    }
}
