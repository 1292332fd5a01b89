/*
 * Hosts the Compose UI: each creation or new intent is pushed into StateViewModel's stateFlow, and
 * BaseScaffold is set as content with that same view model. onCreate also picks window flags and a
 * config refresh by the intent action. Every onResume starts background tasks, the daemon service
 * and an image cache cleanup. PreferenceActivity extends this class, and onStop checks for it.
 */
package com.garrerex

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.foundation.layout.Box
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.garrerex.app.DaemonService
import app.core3.AppScope
import app.core3.BitmapLruCache as imageCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.ActivityStoreProvider
import app.main.ConfigRefreshTask
import app.main.IdleSuspendTask
import app.main.RateCardLoader
import app.main.RemoteConfigFetchTask
import app.main.StateViewModel
import app.preference.PreferenceRepository
import app.ui.compose.BaseScaffold
import app.widget18.WidgetViewModel

/** How long a file of the image cache is kept after it was written: 7 days. */
private const val cacheTtlMillis = 7 * 24 * 60 * 60 * 1000L

open class MainActivity : BaseActivity() {
    /**
     * Resolved only when .value is read, which happens in onResume when the active flag is
     * checked.
     */
    val viewModel = ViewModelLazy(WidgetViewModel::class, ActivityStoreProvider(this, 1) as () -> ViewModelStore, ActivityStoreProvider(this, 0) as () -> ViewModelProvider.Factory, ActivityStoreProvider(this, 2) as () -> CreationExtras)
    override fun onCreate(si: Bundle?) {
        super.onCreate(si)
        enableEdgeToEdge()
        // Reading .value creates or fetches the StateViewModel at once, so the same instance is
        // passed to BaseScaffold below.
        val stateViewModel = ViewModelLazy(StateViewModel::class, ActivityStoreProvider(this, 4) as () -> ViewModelStore, ActivityStoreProvider(this, 3) as () -> ViewModelProvider.Factory, ActivityStoreProvider(this, 5) as () -> CreationExtras).value
        // The launch intent is stored as the current state before the content is set.
        intent.
            let { stateViewModel.stateFlow.value = it }

        // Only the widget.config and widget.scene actions keep the wallpaper from showing behind
        // the window.
        if (intent.action != "widget.config" && intent.action != "widget.scene")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        PreferenceRepository.updateLayoutDirection()

        // Skipped for the widget actions and the system configure action, so config is refreshed
        // only on other launches; the job is cancelled when the activity is destroyed.
        if (intent.action != "widget.config" && intent.action != "widget.edit" && intent.action != "widget.scene" && intent.action != "widget.pay" && intent.action != "widget.cap" && intent.action != AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            lifecycleScope.launch { ConfigRefreshTask().run() }

        setContent { Box { BaseScaffold(this@MainActivity, lazyOf(stateViewModel)) } }
    }

    final override fun onDestroy() {
        super.onDestroy()
        AppScope.SHARED_INSTANCE.launch {}
    }

    /**
     * Does not call setIntent, so the intent property read in onResume still holds the action of
     * the first launch.
     */
    final override fun onNewIntent(i: Intent) {
        super.onNewIntent(i)
        val stateViewModel = ViewModelLazy(StateViewModel::class, ActivityStoreProvider(this, 7) as () -> ViewModelStore, ActivityStoreProvider(this, 6) as () -> ViewModelProvider.Factory, ActivityStoreProvider(this, 8) as () -> CreationExtras).value
        stateViewModel.stateFlow.value = i
        setContent {
            Box {
                BaseScaffold(this@MainActivity, lazyOf(stateViewModel))
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        // These tasks run in lifecycleScope, so they start again on each resume and are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(block = IdleSuspendTask(2, null) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(block = RemoteConfigFetchTask(2, null) as suspend CoroutineScope.() -> Unit)

        DaemonService.startDaemon(this)

        // The rate card loads only for launcher starts (ACTION_MAIN) while the widget view model
        // is not active.
        if (!viewModel.value.active.value && intent.action == Intent.ACTION_MAIN)
            lifecycleScope.launch { RateCardLoader(this@MainActivity).run() }

        // Runs on Dispatchers.Default on every resume, with cacheTtlMillis as its argument.
        lifecycleScope.launch(Dispatchers.Default) { imageCache.cleanUp(cacheTtlMillis) }
    }

    final override fun onStop() {
        super.onStop()
        // PreferenceActivity subclasses this class, so this check skips the delayed job for
        // preference screens; AppScope keeps the job running after the activity stops.
        if (this !is PreferenceActivity)
            AppScope.SHARED_INSTANCE.launch(Dispatchers.Default) {
                delay(500)
                // QueueManager.popToPrevious() is left out: no file declares QueueManager, and no
                // file fills a queue that it could pop.
            }
    }
}
