package com.garrerex.appwidget

import android.app.Application
import android.os.Looper
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(AppTestRunner::class)
class WidgeetStartupInitializerTest {
    @Test
    fun startupRegistersTheAppsRenderersWithTheApplication() {
        // startup runs each initializer once a process (AppInitializer is a process-wide singleton)
        assertEquals(ApplicationProvider.getApplicationContext<Application>().packageName, RendererRegistry.appContext.packageName)
        // found through ServiceLoader
        assertNotNull(RendererRegistry.getRenderer("0374b68f"))
    }

    @Test
    fun theRuntimeInitializerKeepsTheWidgetStatesWithTheDatabase() {
        val widgets = PlacedWidgets()
        assertTrue(WidgetManager.pendingRequest!!.isActive)
        // Robolectric empties the main looper between tests: a post that an earlier test's loader left
        // queued never runs, and LiveData posts nothing more while one is pending
        ReflectionHelpers.setField(WidgetManager.widgetStates, "mPendingData", ReflectionHelpers.getStaticField<Any>(LiveData::class.java, "NOT_SET"))
        try {
            widgets.store(41, "watched", DpSize(110.dp, 110.dp))
            val end = System.currentTimeMillis() + 5_000
            while (WidgetManager.widgetStates.value?.containsKey(41) != true && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(widgets.row(41), WidgetManager.widgetStates.value?.get(41))
        } finally {
            widgets.removeAll()
        }
    }
}
