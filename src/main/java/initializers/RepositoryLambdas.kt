package initializers

import app.widget7.WidgetData
import clock.material3.bean.ClockAnalogM3Data
import materialyou.MaterialYouWidget

/** A merged initializer (declared nowhere; written from app/ui6 ClockThemeComposablesKt ClockMenu): kind 5 gives the edited widget's data, or the M3 clock's default when it has none. */
class RepositoryLambdas(private val data: WidgetData?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = data as? ClockAnalogM3Data ?: MaterialYouWidget.INSTANCE.defaultData
}
