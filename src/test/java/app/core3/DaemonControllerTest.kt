/*
 * Checks that the daemon service is started while a placed widget is stored with the player
 * renderer, and stopped once none is left. Each test registers an anonymous BaseWidget with a
 * player key against an existing spec, places AppWidget4x2 widgets with fixed ids and stores their
 * state. It then drives one entry point, the controller's startDaemon, DaemonHeartbeat.run or
 * DaemonStartTask.run. Finally it reads the service start or stop that Robolectric recorded for
 * the application. The After hook removes the widgets and unregisters the player, so later tests
 * see no player widget.
 */
package app.core3

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.text.Text
import app.widget.base.BaseWidget
import app.widget12.PlacedWidgets
import app.widget7.ConfigRendererObj
import app.widget12.RendererRegistry
import com.garrerex.app.DaemonService
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DaemonControllerTest {
    private val widgets = PlacedWidgets()
    private val app = widgets.context as Application
    private val size = DpSize(250.dp, 110.dp)
    /**
     * Storing a widget with this renderer is what makes it a player widget in these tests; a
     * widget stored without it does not count as one.
     */
    private val player = object : BaseWidget(
        "90a1e7e1", ConfigRendererObj::class, ConfigRendererObj("x"), labelProvider = { 1 }, playerKeyProvider = { "-1" },
        playerContent = { Text((it as ConfigRendererObj).name) },
    ) {}

    @After
    fun removeWidgets() {
        widgets.removeAll()
        // Takes the player out of the registry by its configId, because registerRenderers left it
        // in shared state.
        RendererRegistry.renderersByIdx.remove(player.configId)
    }

    @Test
    fun theDaemonStartsOnlyForAPlacedPlayerWidget() {
        RendererRegistry.registerRenderers(hashMapOf(player to RendererRegistry.specsById.getValue("5be24c60")))
        widgets.place(AppWidget4x2::class.java, 21, size)
        widgets.store(21, "a clock", size)
        // Only a plain widget is stored so far, so startDaemon must start nothing and
        // nextStartedService stays null.
        DaemonService.controller.startDaemon(app)
        assertNull(shadowOf(app).nextStartedService)

        widgets.place(AppWidget4x2::class.java, 22, size)
        widgets.store(22, "a song", size, player)
        DaemonService.controller.startDaemon(app)
        // nextStartedService takes the oldest recorded start, which here is the only one, caused
        // by player widget 22.
        assertEquals(DaemonService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun theHeartbeatStartsTheDaemonForAPlacedPlayerWidget() {
        RendererRegistry.registerRenderers(hashMapOf(player to RendererRegistry.specsById.getValue("5be24c60")))
        widgets.place(AppWidget4x2::class.java, 23, size)
        widgets.store(23, "a song", size, player)
        runBlocking { DaemonHeartbeat().run() }
        assertEquals(DaemonService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun theDaemonStopsOnceNoPlayerWidgetIsLeft() {
        // Makes the ActivityManager shadow list the daemon as running, so that a stop request is
        // what the task can issue.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, DaemonService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        RendererRegistry.registerRenderers(hashMapOf(player to RendererRegistry.specsById.getValue("5be24c60")))
        widgets.place(AppWidget4x2::class.java, 24, size)
        widgets.store(24, "a song", size, player)
        runBlocking { DaemonStartTask(app).run() }
        // A player widget is still placed, so this run must stop nothing.
        assertNull(shadowOf(app).nextStoppedService)

        // Removing every widget leaves no player widget, so the second run must stop the daemon.
        widgets.removeAll()
        runBlocking { DaemonStartTask(app).run() }
        assertEquals(DaemonService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
