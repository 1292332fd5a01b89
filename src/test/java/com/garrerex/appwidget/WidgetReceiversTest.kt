/*
 * Compares WidgetProviders.PROVIDERS with the receivers that this package's manifest declares for
 * APPWIDGET_UPDATE. Both sides must list the same class names. Each provider's appwidget metadata
 * must also point to a resource named "app_widget_" plus the class's simple name without its
 * "AppWidget" prefix.
 */
package com.garrerex.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.widget12.WidgetProviders
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WidgetReceiversTest {
    @Test
    fun eachReceiverTheAppWalksIsDeclaredWithItsProvider() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Without GET_META_DATA, metaData is null. Each receiver name maps to its provider
        // resource id, or to null when the receiver has no provider metadata.
        val declared = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), PackageManager.GET_META_DATA)
            .associate { it.activityInfo.name to it.activityInfo.metaData?.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) }
        assertEquals(WidgetProviders.PROVIDERS.map { it.name }.toSet(), declared.keys)
        // For example, AppWidget2x2 must point to app_widget_2x2. The lists are compared in
        // PROVIDERS order, and getValue or !! throws when a provider's receiver or metadata is
        // missing.
        assertEquals(
            WidgetProviders.PROVIDERS.map { "app_widget_" + it.simpleName.removePrefix("AppWidget") },
            WidgetProviders.PROVIDERS.map { context.resources.getResourceEntryName(declared.getValue(it.name)!!) },
        )
    }
}
