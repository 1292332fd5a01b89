package result

/** The interstitial's load and show results when they end early: a code, or nothing. */
data class IntResult(val value: Int)

data class UnitResult(val value: Unit)
