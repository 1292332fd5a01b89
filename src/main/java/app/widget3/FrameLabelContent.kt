/*
 * Holds one of three payloads, tagged by a private id that each public constructor sets along with
 * the data it stores as Any. invoke draws id 0 as a TopBottomBox filled by a FrameBoxContent, and
 * id 1 as a Box holding a ProgressBitmapContent. Content draws the used percent for the
 * StorageItemStyle payload. Each branch casts data back to the type its constructor stored, so id
 * and data must stay paired.
 */
package app.widget3

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.content.ProgressBitmapContent
import app.content.ProgressContentData
import app.storage.ui.StorageItemStyle
import app.theme.M303
import app.ui.boxes.TopBottomBox
import app.ui.boxes.sizeToModifier
import L2.c_2

class FrameLabelContent private constructor(
    private val id:Int,
    private val ctx: Context,
    private val viewSize:Long,
    private val versionCode:Int,
    private val data:Any
) {
    constructor(viewSize: Long, ctx: Context, widget: M303, versionCode: Int) :
            this(0, ctx, viewSize, versionCode, widget)

    constructor(viewSize: Long, ctx: Context, style: StorageItemStyle, versionCode: Int) :
            this(2, ctx, viewSize, versionCode, style)

    constructor(data: ProgressContentData, ctx: Context, viewSize: Long, versionCode: Int) :
            this(1, ctx, viewSize, versionCode, data)

    @Composable
    operator fun invoke(size: DpSize) {
        // Only ids 0 and 1 have branches; an instance built with a StorageItemStyle emits nothing
        // here.
        when (id) {
            0 -> {
                val widget = data as M303
                // Keyed on all four inputs, so the FrameBoxContent is rebuilt only when one of
                // them changes; id 1 selects its non-label branch, not the id 0 branch that would
                // build a FrameLabelContent again.
                val content = remember(viewSize, ctx, widget, versionCode) {
                    FrameBoxContent(viewSize, ctx, widget, versionCode, 1)
                }
                TopBottomBox(size = size, content = content)
            }
            1 -> {
                Box(
                    sizeToModifier(size), c_2.g,
                    ProgressBitmapContent(size, data as ProgressContentData, ctx, viewSize, versionCode),
                )
            }
        }
    }

    @Composable
    fun RowScope.Content() {
        // The low 32 bits of viewSize are read as raw Float bits; with a height of 100, the number
        // is 23.sp and each percent sign is 11.sp with 7.dp top padding.
        val configuration = ctx.resources.configuration
        // height of the packed size, in dp
        val height = Float.fromBits((viewSize and 0xFFFFFFFFL).toInt())

        // In RTL layouts the percent sign comes before the value
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // versionCode is passed to Color as an ARGB int and colors all three Texts.
            Text(
                "%",
                GlanceModifier.padding(0.dp, (height * 0.07f).dp, 0.dp, 0.dp),
                TextStyle(ColorProvider(Color(versionCode)), (height * 0.11f).sp, FontWeight.Bold),
            )
        }

        // Throws ClassCastException unless the instance was built with the StorageItemStyle
        // constructor; toInt drops any fraction before display.
        val percentage = (data as StorageItemStyle)
            .getUsedPercent(ctx)
            .toInt()
            .toString()

        // Used percentage value
        Text(
            percentage,
            style = TextStyle(ColorProvider(Color(versionCode)), (height * 0.23f).sp, FontWeight.Bold),
        )

        // Exactly one percent sign is emitted: after the number here, or before it in RTL.
        if (configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            Text(
                "%",
                GlanceModifier.padding(0.dp, (height * 0.07f).dp, 0.dp, 0.dp),
                TextStyle(ColorProvider(Color(versionCode)), (height * 0.11f).sp, FontWeight.Bold),
            )
        }
    }
}
