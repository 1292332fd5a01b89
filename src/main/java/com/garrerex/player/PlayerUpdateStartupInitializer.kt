package com.garrerex.player

import android.content.Context
import androidx.startup.Initializer
import com.garrerex.appwidget.WidgeetRuntimeInitializer
import app.media.widget.MediaWidgetManager
import metadata.MetadataHook
import app.editor2.PlayerContextCompare

class PlayerUpdateStartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Register only the first time this runs.
        if (PlayerContextCompare.checkedFlag.compareAndSet(false, true)) {
            val x = MetadataHook(24)

            MediaWidgetManager.metadataList.add(x)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        // WidgeetRuntime must be set up before this initializer runs.
        listOf(WidgeetRuntimeInitializer::class.java)
}
