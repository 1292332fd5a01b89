package materialyou

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import clock.material3.bean.ClockAnalogM3Data

/**
 * The content of the Material You preview box in app/ui/calendar CalendarDetailContent kind 4
 * (declared nowhere; written from that caller): kind 0 fills the plain box, kind 1 the framed one;
 * both draw the clock of [data] ([M3AnalogContent]) in the [size] (a packed DpSize) the box has.
 */
class MaterialYouLambda(
    @JvmField val size: Long,
    @JvmField val data: ClockAnalogM3Data,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { M3AnalogContent(data) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
