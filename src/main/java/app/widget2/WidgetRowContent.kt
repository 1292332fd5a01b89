/*
 * Builds the content of a header row in one of two layouts. A row object can only ever render the
 * layout its constructor selects. The date constructor gives a bold title, a weighted spacer, the
 * current time and a tinted refresh icon that runs RefreshWidgetAction. The fraction constructor
 * gives a large whole-number percentage with a percent sign on each side, and only the side that
 * fits the layout direction is visible. All sizes are derived from the DpSize and from amount,
 * whose meaning depends on the constructor used.
 */
package app.widget2

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.glance.scaledFontSize
import com.garrerex.appwidget.RefreshWidgetAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Header row content with date text and refresh action, or the percentage indicator.
 */
class WidgetRowContent : (RowScope, Composer, Int) -> Unit {
    /**
     * Set only by the constructors: 0 for the date header and 1 for the percentage. invoke treats
     * any value other than 0 as the percentage layout.
     */
    val variant: Int
    val ctx: Context
    /**
     * Holds the header height in dp for variant 0, and a fraction scaled by 100 for display in
     * variant 1.
     */
    val amount: Float
    val packedSize: DpSize
    val accent: Int

    /**
     * Date-header constructor; the header height becomes amount and drives the title padding and
     * the icon size.
     */
    constructor(
        ctx: Context,
        dateHeight: Float,
        packedSize: DpSize,
        accent: Int,
    ) {
        this.variant = 0
        this.ctx = ctx
        this.amount = dateHeight
        this.packedSize = packedSize
        this.accent = accent
    }

    /**
     * Percentage constructor; the fraction becomes amount and is shown as a whole percent.
     */
    constructor(
        ctx: Context,
        packedSize: DpSize,
        accent: Int,
        fraction: Float,
    ) {
        this.variant = 1
        this.ctx = ctx
        this.packedSize = packedSize
        this.accent = accent
        this.amount = fraction
    }

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val text = ctx.getString(2131820546)
                val modifier = GlanceModifier
                // The title is indented by 35% of the header height, so a 40dp header gives a 14dp
                // start padding.
                val titleModifier = GlanceModifier.padding(start = (amount * 0.35f).dp)
                // The font scales with the row width: a 250dp width gives a 10sp title, and the
                // time below gets 7.5sp at 3%.
                val fontSize = (packedSize.width.value * 0.04f).sp
                val textColor = ColorProvider(Color(accent))
                (@Composable {
                Text(
                    text,
                    titleModifier,
                    TextStyle(textColor, fontSize, FontWeight.Bold),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                // The spacer takes the row's room left between the title and the time.
                (@Composable { Spacer(with(rowScope) { modifier.defaultWeight() }) } as (Composer, Int) -> Unit)(composer, 0)
                val timeModifier = GlanceModifier
                val date = Date()
                // The time is read when this runs, so it only changes when the widget is composed
                // again. It shows month-day and 24-hour time with seconds, without a year.
                val text2 = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                val fontSize2 = (packedSize.width.value * 0.03f).sp
                val textColor2 = ColorProvider(Color(accent))
                (@Composable {
                Text(
                    text2,
                    timeModifier,
                    TextStyle(textColor2, fontSize2, FontWeight.Normal),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                // The icon is tinted with the accent colour so it matches the title and time text.
                val icon = Icon.createWithResource(ctx, 2131233203)
                icon.setTint(accent)
                (@Composable {
                // The icon is an amount-by-amount square with 20% of amount as padding. A 40dp
                // header therefore gives a 40dp clickable square with 8dp padding. Tapping it runs
                // RefreshWidgetAction with no parameters.
                Image(
                    ImageProvider(icon),
                    "",
                    GlanceModifier.size(amount.dp).clickable(
                            actionRunCallback(
                                RefreshWidgetAction::class.java,
                                actionParametersOf(*arrayOf()),
                            ),
                        ).padding((0.2f * amount).dp),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                val configuration = ctx.resources.configuration
                // A layout direction value of 1 is right-to-left.
                val isRtl = configuration.layoutDirection == 1
                val modifier = GlanceModifier
                val zero = 0f
                // The percent sign shows before the number in right-to-left layouts and after it
                // otherwise; the other one is drawn transparent.
                val leadingModifier = modifier.padding(zero.dp, (packedSize.height.value * 0.07f).dp, zero.dp, zero.dp)
                // Both percent signs are always emitted and take up room, so the number keeps the
                // same neighbours in either direction, and only their colours swap.
                val leadingColor = if (isRtl) Color(accent) else Color.Transparent
                val leadingStyleColor = ColorProvider(leadingColor)
                // The signs use 0.1 as their scale against 0.33 for the number, so they come out
                // about a third of its size. They are also pushed down by 7% of the row height,
                // which is 10.5dp for a 150dp height.
                val leadingSize = scaledFontSize(0.1f, packedSize, TextUnitType.Sp)
                (@Composable {
                Text(
                    "%",
                    leadingModifier,
                    TextStyle(leadingStyleColor, leadingSize, FontWeight.Bold),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                // The percentage is truncated, not rounded: 0.456 shows 45, and 1.0 shows 100.
                // Formatting with the default locale can use that locale's digits.
                val formatted = String.format(Locale.getDefault(), "%d", (amount * 100).toInt())
                val numberColor = ColorProvider(Color(accent))
                val numberSize = scaledFontSize(0.33f, packedSize, TextUnitType.Sp)
                (@Composable {
                Text(
                    formatted,
                    GlanceModifier,
                    TextStyle(numberColor, numberSize, FontWeight.Bold),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                val trailingModifier = modifier.padding(zero.dp, (packedSize.height.value * 0.07f).dp, zero.dp, zero.dp)
                // The trailing sign is the mirror of the leading one: visible in left-to-right
                // layouts and transparent in right-to-left ones.
                val trailingColor = if (!isRtl) Color(accent) else Color.Transparent
                val trailingStyleColor = ColorProvider(trailingColor)
                val trailingSize = scaledFontSize(0.1f, packedSize, TextUnitType.Sp)
                (@Composable {
                Text(
                    "%",
                    trailingModifier,
                    TextStyle(trailingStyleColor, trailingSize, FontWeight.Bold),
                )
                } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }
}
