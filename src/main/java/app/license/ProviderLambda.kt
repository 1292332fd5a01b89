package app.license

import app.widget12.WidgetSize

/**
 * The large calendar detail's five providers (declared nowhere; written from CalendarLarge001Detail, which hands
 * kinds 21, 22, 11, 23 and 24 to DetailTemplate, which only stores them). Guesses, after the square detail's
 * (launcher/providers SwitchSupplier 23, 24, 18, 25, 26): a group padding of 1, a first weekday index of 1, the 4x4
 * size, a day cell scale of 1 and no lunar dates. Kind 11 is also app/ui/calendar CalendarM3DetailStyle's first provider
 * (LicenseCheck there, this package's provider under another name).
 */
class ProviderLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> 1.0f
        22 -> 1
        11 -> WidgetSize.S4x4
        23 -> 1.0f
        24 -> false
        else -> null
    }
}
