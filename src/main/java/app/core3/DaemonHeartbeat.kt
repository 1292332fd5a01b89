/*
 * Waits one second, then asks the daemon controller to start, using the application context.
 */
package app.core3

import app.widget12.RendererRegistry
import com.garrerex.app.DaemonService
import kotlinx.coroutines.delay

class DaemonHeartbeat {
    suspend fun run() {
        delay(1000)
        // 启动守护进程
        DaemonService.controller.startDaemon(context = RendererRegistry.appContext)
    }
}
