/*
 * Checks that the androidx.startup provider ran AnalyticsInitializer eagerly when the process
 * started, and that the initializer stored the application in AppContextHolder. It then logs one
 * event through EventTracker.
 */
package com.garrerex.analytics

import android.app.Application
import analytics.event.AppContextHolder
import analytics.event.EventTracker
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class AnalyticsInitializerTest {
    @Test
    fun theStartupProviderHandsTheApplicationToAnalytics() {
        // startup runs each initializer once a process (AppInitializer is a process-wide singleton)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This is true only when the initializer ran through the startup provider, which
        // AppTestRunner has Robolectric install.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(AnalyticsInitializer::class.java))
        // Package names are compared, so the stored application must belong to this app.
        assertEquals(ApplicationProvider.getApplicationContext<Application>().packageName, AppContextHolder.application.packageName)
        // There is no assertion here; the test passes as long as logging with the stored
        // application does not throw.
        EventTracker.logEvent("start") { it["key"] = "value" }
    }
}
