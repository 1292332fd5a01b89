/*
 * Gates app-open ads in Compose. AdContent preloads the ad, listens for foreground events, and
 * passes each one to tryShowOpenAd. tryShowOpenAd holds a mutex, waits for the ad to load, checks
 * shouldShowOpenAd again and then shows the ad. Two pieces of state are shared across calls:
 * lastShownMillis, which the show callback writes and the interval check reads, and
 * NavigationToken's generation, which each destination change increments so that an attempt
 * started on an earlier destination is dropped. The first foreground event counts as a cold start:
 * it shows the loading overlay and waits up to loadTimeout. Later events wait up to retryDelay
 * with no overlay.
 */
package app.ads3

import adcore.OpenAdManager
import adremoval.AdRemovalRepository
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.garrerex.MainActivity
import com.garrerex.PreferenceActivity
import config.AdConfigRepository
import consent.ConsentManager
import defaults.AdDefaults
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import noadflows.NoAdFlowScreen
import noadpresets.NoAdPresets
import noads.NoAdScreen
import routes.NoAdRoute
import routes.NoAdSubRoute
import timber.log.Timber
import viewmodel.MainViewModel

@Volatile
var lastShownMillis: Long = 0L

/**
 * Bounds the wait on the first foreground event; retryDelay bounds every later one.
 */
val loadTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
val retryDelay: Duration = 6.toDuration(DurationUnit.SECONDS)

@Composable
fun AdContent(navController: NavHostController) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if this composable is hosted by any activity other than MainActivity; the
    // view model is scoped to that activity rather than to the navigation entry.
    val mainActivity = context as MainActivity
    val viewModel: MainViewModel = viewModel(viewModelStoreOwner = mainActivity)
    val hostActivity = lazy { context as Activity }

    LaunchedEffect(Unit) {
        OpenAdManager.preload(hostActivity.value)
    }

    val loadingState = remember {
        mutableStateOf(false)
    }

    // Remembered, so it stays true across recompositions once the first foreground event has been
    // handled.
    val coldStartHandled = remember {
        mutableStateOf(false)
    }

    val currentEntry by navController.currentBackStackEntryAsState()

    val navigationToken = remember {
        NavigationToken()
    }
    val foregroundObserver = remember {
        ForegroundObserver()
    }
    val adMutex = remember {
        Mutex()
    }

    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(foregroundObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(foregroundObserver)
        }
    }

    LaunchedEffect(currentEntry) {
        // A new destination invalidates any ad attempt that is still loading
        navigationToken.generation.incrementAndGet()
    }

    LaunchedEffect(lifecycleOwner) {
        foregroundObserver.foregroundEvents.collect {
            // Read and set before the suspending call, so only the first event collected gets the
            // long timeout and the overlay.
            val coldStart = !coldStartHandled.value
            coldStartHandled.value = true
            tryShowOpenAd(
                adMutex,
                navigationToken,
                context,
                viewModel,
                navController,
                loadingState,
                hostActivity,
                if (coldStart) loadTimeout else retryDelay,
                coldStart
            )
        }
    }

    if (loadingState.value) {
        AdLoadingOverlay()
    }
}

suspend fun tryShowOpenAd(
    mutex: Mutex,
    navigationToken: NavigationToken,
    context: Context,
    viewModel: MainViewModel,
    navController: NavHostController,
    loadingState: MutableState<Boolean>,
    hostActivity: Lazy<Activity>,
    timeout: Duration,
    showLoading: Boolean
) {
    // Only one attempt at a time; a concurrent attempt is simply skipped
    if (!mutex.tryLock()) {
        return
    }
    // Snapshot taken before any waiting; it is compared again once the ad has loaded.
    val loadToken = navigationToken.generation.get()
    try {
        // Checked before loading so an ineligible state neither shows the overlay nor waits.
        if (!shouldShowOpenAd(context, viewModel, navController)) {
            return
        }
        if (showLoading) {
            loadingState.value = true
        }
        // A timeout yields null and an exception yields false through getOrDefault, so both count
        // as not ready, just as a false result does.
        val ready = runCatching {
            withTimeoutOrNull(timeout) {
                OpenAdManager.awaitAdLoaded()
            } == true
        }.getOrDefault(false)
        if (!ready) {
            return
        }
        if (navigationToken.generation.get() != loadToken) {
            Timber.d("OpenAd attempt aborted due to navigation change")
            return
        }
        // Screen, interval, ad removal and consent may all have changed during the wait.
        if (!shouldShowOpenAd(context, viewModel, navController)) {
            Timber.d("OpenAd attempt aborted due to business conditions after loading")
            return
        }
        runCatching {
            OpenAdManager.show(hostActivity.value, {}, {
                // Runs in the second callback given to show; the first callback does nothing.
                lastShownMillis = System.currentTimeMillis()
            })
        }.getOrDefault(false)
    } finally {
        // The early return above the try skips this block, so unlock only runs after tryLock
        // succeeded; every exit path inside the try resets the overlay.
        if (showLoading) {
            loadingState.value = false
        }
        mutex.unlock()
    }
}

/**
 * Hard exclusions (preference activity, no-ad routes and screens) come before forceShow, and
 * forceShow skips the interval, ad-removal and consent checks.
 */
suspend fun shouldShowOpenAd(context: Context, viewModel: MainViewModel, navController: NavHostController): Boolean {
    if (context is PreferenceActivity) {
        return false
    }
    val destination = navController.currentBackStackEntry?.destination
    val now = System.currentTimeMillis()
    if (destination != null && destination.hasRoute(NoAdRoute::class)) {
        return false
    }
    if (destination != null && destination.hasRoute(NoAdSubRoute::class)) {
        return false
    }
    val screen = viewModel.currentScreen.value
    if (screen is NoAdScreen || screen == NoAdPresets.screen) {
        return false
    }
    if (screen is NoAdFlowScreen) {
        return false
    }
    val forceShow = AdConfigRepository.config.first().openAd.forceShow
    if (forceShow) {
        return true
    }
    val remoteInterval = FirebaseRemoteConfig.getInstance().getValue("oad_int_m")
    // The remote value is given in minutes; a static (unset) value falls back to the default
    val minInterval: Long = if (remoteInterval.source == 0) {
        AdDefaults.openAdMinIntervalMillis
    } else {
        runCatching {
            val minutes = remoteInterval.asDouble()
            // The abs test rejects NaN and infinities, and negative minutes also fall back to the
            // default; for example, 1.5 minutes becomes 90000 ms, and the clamp keeps huge values
            // within Long range before rounding.
            if (abs(minutes) <= Double.MAX_VALUE && minutes >= 0.0) {
                (minutes * 60000.0).coerceIn(0.0, 9.223372036854776E18).roundToLong()
            } else {
                AdDefaults.openAdMinIntervalMillis
            }
        }.getOrDefault(AdDefaults.openAdMinIntervalMillis)
    }
    val lastShown = lastShownMillis
    // With minInterval 90000, a last show at time t and now at t+60000, the difference of 60000 is
    // below 90000, so the ad is refused.
    if (minInterval > 0L && lastShown > 0L && now - lastShown < minInterval) {
        return false
    }
    if (forceShow) {
        return true
    }
    // Compared with true, so a null result counts as not removed.
    if (AdRemovalRepository.isAdRemoved() == true) {
        return false
    }
    if (!ConsentManager.getInstance(context.applicationContext).consentInformation.canRequestAds()) {
        return false
    }
    return true
}
