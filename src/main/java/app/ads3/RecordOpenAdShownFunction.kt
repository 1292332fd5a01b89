package app.ads3

/**
 * Records that an app-open ad was shown (declared nowhere; written from AdReadyCheck's call): the
 * time the pacing gate ([shouldShowOpenAd]) measures its interval from.
 */
object RecordOpenAdShownFunction : () -> Unit {
    override fun invoke() {
        lastShownMillis = System.currentTimeMillis()
    }
}
