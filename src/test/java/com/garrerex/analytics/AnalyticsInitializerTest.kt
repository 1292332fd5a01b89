package com.garrerex.analytics

import android.app.Application
import analytics.event.AppContextHolder
import analytics.event.EventTracker
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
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
        // startup runs each initializer once a process (AppInitializer is a process-wide singleton)
        assertEquals(ApplicationProvider.getApplicationContext<Application>().packageName, AppContextHolder.application.packageName)
        EventTracker.logEvent("start") { it["key"] = "value" }
    }
}
