/*
 * Sets up the process at start, in a fixed order: the application context, Koin modules, logging,
 * renderer observation, background warmup, periodic widget updates, listeners, and finally the
 * purchases SDK. Work launched on AppScope does not block onCreate. Null pointer exceptions from
 * the framework calls in attachBaseContext and onConfigurationChanged are reported to Crashlytics
 * instead of crashing the app.
 */
package com.garrerex.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrerex.worker.UpdateWidgetWorker
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.core3.AppScope
import app.core3.AppWarmupTask
import app.core3.BitmapLruCache as imageCache
import app.core3.DaemonLifecycleCallbacks
import app.core3.GlanceDeleteHandler
import app.core3.ListenerLogTree
import app.core3.NoOpMarker
import analytics.event.AppContextHolder
import app.catalog.catalog
import app.api.frameApiModules
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import registry.MarkerRegistry
import settings.enabledFlow
import timber.log.Timber
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import java.util.concurrent.TimeUnit

class App : Application() {
    val scope = Mutex()
    /**
     * Each override is an expression body whose try yields Unit either way, so a caught exception
     * ends the call normally.
     */
    override fun attachBaseContext(base: Context) = try {
            super.attachBaseContext(base)
        } catch (e: NullPointerException) { FirebaseCrashlytics.getInstance().recordException(e) }

    override fun onConfigurationChanged(newConfig: Configuration) = try {
            super.onConfigurationChanged(newConfig)
        } catch (e: NullPointerException) { FirebaseCrashlytics.getInstance().recordException(e) }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this@App
        // startKoin throws if Koin is already running, so it is started only when no global
        // context exists.
        if (GlobalContext.getOrNull() == null)
            startKoin { androidContext(this@App); modules(catalog + frameApiModules) }

        MarkerRegistry.markers.add(NoOpMarker())

        Timber.plant(ListenerLogTree())

        RendererRegistry.observe(enabledFlow)

        // The launches run on AppScope, so onCreate does not wait for them.
        AppScope.SHARED_INSTANCE.launch { imageCache.init(this) }

        AppScope.SHARED_INSTANCE.launch { AppWarmupTask().run() }

        AppScope.SHARED_INSTANCE.launch { WidgetManager.refreshAll() }

        // Drop previously scheduled work, then schedule the periodic widget update
        WorkManager.getInstance(this).cancelAllWork()
        // Fifteen minutes is the smallest interval WorkManager allows for periodic work.
        val request = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(15, TimeUnit.MINUTES).build()
        // The unique name together with CANCEL_AND_REENQUEUE replaces any earlier request under
        // that name with this one on every start.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("UpdateWidgetWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)

        registerActivityLifecycleCallbacks(DaemonLifecycleCallbacks)

        WidgetManager.listeners.add(GlanceDeleteHandler(this))

        Purchases.logLevel = LogLevel.DEBUG

        // The purchases SDK is configured last, after Koin, the workers and the listeners are in
        // place.
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY")
                .build()
        )
    }
}
