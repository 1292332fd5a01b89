package tint

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.data.TwoTonePalette
import app.ui.widget.showIconLabel
import app.util.PeriodProgress
import com.garrerex.R
import kotlin.jvm.internal.Ref

/**
 * The countdown mini widget's body inside showTintedIcon's square (kind 5, the one its caller
 * builds; app/compose ComposeLambda kind 5 is the same body): the data's unit's title and the share
 * of that unit passed (the day when it names another), drawn by showIconLabel in the palette.
 */
class TintedIconContent(
    val size: Ref.ObjectRef<DpSize>,
    val data: CountDownDataMini,
    val palette: TwoTonePalette,
    val kind: Int,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val context = composer.consume(LocalContext) as Context
            val title = context.getString(
                when (data.unit) {
                    CountDownUnit.YEAR -> R.string.countdown_unit_year
                    CountDownUnit.MONTH -> R.string.countdown_unit_month
                    CountDownUnit.WEEK -> R.string.countdown_unit_week
                    else -> R.string.countdown_unit_day
                }
            )
            val progress = when (data.unit) {
                CountDownUnit.YEAR -> PeriodProgress.ofFourthPeriod()
                CountDownUnit.MONTH -> PeriodProgress.ofThirdPeriod()
                CountDownUnit.WEEK -> PeriodProgress.ofSecondPeriod()
                CountDownUnit.DAY -> PeriodProgress.ofFirstPeriod()
                else -> 0.0
            }.toFloat()
            showIconLabel(title, progress, palette, composer, 512)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
