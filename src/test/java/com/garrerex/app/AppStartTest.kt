/*
 * Checks what the App start leaves in place: one unique periodic UpdateWidgetWorker job, a
 * registered renderer, a started Koin context, a planted ListenerLogTree and a GlanceDeleteHandler
 * among the widget listeners. The second test places widget 31 with stored text, runs the worker
 * once and waits for the widget to show that text.
 */
package com.garrerex.app

import android.app.Application
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core3.GlanceDeleteHandler
import app.core3.ListenerLogTree
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.worker.UpdateWidgetWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import timber.log.Timber

@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test
    fun theStartSchedulesTheWidgetUpdateAndRegistersTheRenderers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        // single() fails when the unique work name has no entry or more than one.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateWidgetWorker").get().single()
        // Either state passes, since WorkManager may already have started the periodic job.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        // 15 × 60,000 ms = 900,000 ms, so the job must repeat every 15 minutes.
        assertEquals(15 * 60_000L, work.periodicityInfo?.repeatIntervalMillis)
        assertNotNull(RendererRegistry.getRenderer("0374b68f"))
        // This is non-null only once Koin has been started.
        assertNotNull(GlobalContext.getOrNull())
        assertTrue(Timber.forest().any { it is ListenerLogTree })
        assertTrue(WidgetManager.listeners.any { it is GlanceDeleteHandler })
    }

    @Test
    fun theUpdateWorkerDrawsEveryPlacedWidgetAgain() {
        val widgets = PlacedWidgets()
        val size = DpSize(110.dp, 110.dp)
        try {
            widgets.place(AppWidget2x2::class.java, 31, size)
            widgets.store(31, "updated", size)
            // A one-time request runs the same worker outside its schedule; awaitTexts then waits
            // until widget 31 shows "updated".
            WorkManager.getInstance(widgets.context).enqueue(OneTimeWorkRequestBuilder<UpdateWidgetWorker>().build())
            widgets.awaitTexts(31, listOf("updated"))
        } finally {
            // The placed widget is removed even when the wait fails, so later tests do not find
            // widget 31.
            widgets.removeAll()
        }
    }
}
