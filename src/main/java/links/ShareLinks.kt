package links

/**
 * The app's store link for a package name, tagged with where it was shared from ([source]:
 * "screen" for a widget card). A guess: the recovered code holds no such link.
 */
fun String.shareLink(source: String): String =
    "https://play.google.com/store/apps/details?id=$this&referrer=utm_source%3D$source"
