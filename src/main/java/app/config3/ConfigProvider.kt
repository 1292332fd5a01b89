package app.config3

import androidx.compose.ui.Modifier

/**
 * Default-value providers that R8 merged into one class, chosen by kind: those of app/ui5
 * SlotStyles' composition locals (23 to 29). Which local each kind serves is not known beyond its
 * callers' casts: 23 gives the Modifier that a caller reads from SlotStyles.colorDefault, 28 (nine
 * locals: the nullable widget data, intent, navigator and view model that callers read) gives none,
 * and the others must be provided, as a composition local without a default is (guesses); 22 is
 * app/ads2 AppOpenAdLoader's ad unit (Google's sample app-open unit, a guess).
 */
class ConfigProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> Modifier
        28 -> null
        24, 25, 26, 27, 29 -> error("CompositionLocal of ConfigProvider kind $kind not present")
        22 -> "ca-app-pub-3940256099942544/9257395921"
        else -> throw IllegalStateException("ConfigProvider kind $kind")
    }
}
