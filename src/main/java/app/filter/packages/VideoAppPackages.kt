package app.filter.packages

/**
 * Video apps: their media sessions get no player entry. Music apps of the same vendors (YouTube
 * Music) are not listed.
 */
object VideoAppPackages {
    val videoApps = setOf(
        "com.google.android.youtube",
        "com.google.android.apps.youtube.kids",
        "com.google.android.videos",
        "com.netflix.mediaclient",
        "com.amazon.avod.thirdpartyclient",
        "com.disney.disneyplus",
        "com.hulu.plus",
        "com.wbd.stream",
        "tv.twitch.android.app",
        "com.zhiliaoapp.musically",
        "com.ss.android.ugc.trill",
        "com.mxtech.videoplayer.ad",
    )
}
