package ads

/**
 * What the photo viewer's pager shows, as AdLoader.showAds reports it: the pages (photos, and the ad
 * view once one loaded), their indicator labels, whether an ad is loading and whether its load failed.
 */
data class AdLoadResult(
    val items: List<Any>,
    val indicatorText: List<String>,
    val adLoading: Boolean,
    val failedToLoad: Boolean,
)
