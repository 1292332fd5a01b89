package app.filter.packages

/**
 * Browsers: a page playing sound gives them a media session, but no player entry.
 */
object BrowserPackages {
    val browsers = setOf(
        "com.android.chrome",
        "com.chrome.beta",
        "com.chrome.dev",
        "com.chrome.canary",
        "org.mozilla.firefox",
        "org.mozilla.firefox_beta",
        "org.mozilla.focus",
        "com.microsoft.emmx",
        "com.opera.browser",
        "com.opera.mini.native",
        "com.brave.browser",
        "com.vivaldi.browser",
        "com.duckduckgo.mobile.android",
        "com.sec.android.app.sbrowser",
        "com.mi.globalbrowser",
        "com.huawei.browser",
        "com.UCMobile.intl",
        "com.kiwibrowser.browser",
    )
}
