package app.license

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide state the preference collector (app/preference ScopeCollector) keeps: whether the paywall has been shown (the preference's paywallShown). */
object AppCompatDelegateHolder {
    val premiumPage = MutableStateFlow(false)
}
