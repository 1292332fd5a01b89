package com.garrerex.analytics

import android.app.Application
import analytics.event.AppContextHolder
import analytics.event.EventTracker
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsInitializerTest {
    @Test
    fun theStartupProviderHandsTheApplicationToAnalytics() {
        // Android creates the manifest's providers when the process starts; Robolectric leaves it
        // to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garrerex.androidx-startup")
        assertSame(ApplicationProvider.getApplicationContext<Application>(), AppContextHolder.application)
        EventTracker.logEvent("start") { it["key"] = "value" }
    }
}
