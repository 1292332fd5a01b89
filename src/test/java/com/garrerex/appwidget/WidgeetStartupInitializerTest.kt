package com.garrerex.appwidget

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class WidgeetStartupInitializerTest {
    @Test
    fun startupRegistersTheAppsRenderersWithTheApplication() {
        // startup runs each initializer once a process (AppInitializer is a process-wide singleton)
        assertEquals(ApplicationProvider.getApplicationContext<Application>().packageName, RendererRegistry.appContext.packageName)
        // found through ServiceLoader
        assertNotNull(RendererRegistry.getRenderer("0374b68f"))
    }
}
