package main

import com.garrerex.R

/**
 * The status screens the main screen's root content shows in place of the app, each with its
 * message.
 */
enum class MyRoute(val message: Int) {
    /** Google Play services are missing or too old on this device. */
    servicesMissing(R.string.status_services_missing),

    /** This build is past the date after which it no longer runs. */
    versionExpired(R.string.status_version_expired),
}
