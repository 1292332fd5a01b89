/*
 * Checks that disposing a ListenerDisposable removes just its own listener from the shared
 * ListenerRegistry and leaves the other one registered.
 */
package app.main

import app.listeners.ListenerRegistry
import app.permission.PermissionListener
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ListenerDisposableTest {
    @Test
    fun disposingAnEffectRemovesOnlyItsListener() {
        val mine = object : PermissionListener {}
        val other = object : PermissionListener {}
        ListenerRegistry.listeners += listOf(mine, other)
        ListenerDisposable(mine, 1).dispose()
        assertEquals(listOf(other), ListenerRegistry.listeners)
        // The registry is global, so it is emptied for later tests.
        ListenerRegistry.listeners.clear()
    }
}
