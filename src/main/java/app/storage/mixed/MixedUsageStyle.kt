package app.storage.mixed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import app.storage.disk.Storage02Style
import deviceinfo.DeviceInfo
import memory.MemoryInfo

/** Memory and storage ("M_S") together: the two rows one above the other, on the palette's colour 0. */
object MixedUsageStyle {
    @Composable
    fun render(deviceInfo: DeviceInfo) {
        Column(modifier = GlanceModifier.fillMaxSize().background(Color(deviceInfo.palette.colors[0]))) {
            Box(modifier = GlanceModifier.defaultWeight()) { MemoryInfo.renderContent(deviceInfo.palette) }
            Box(modifier = GlanceModifier.defaultWeight()) { Storage02Style.renderContent(deviceInfo.palette) }
        }
    }
}
