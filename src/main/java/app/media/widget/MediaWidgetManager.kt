/*
 * Tracks the platform's active media sessions and mirrors them into WidgetMediaRegistry, with one
 * entry per player package. registerSessionsListener first syncs the sessions that are already
 * active, then subscribes this object to session changes through the NotificationService listener
 * component. On each change, players that disappeared are marked inactive, entries are created or
 * rewired, and each entry's callback moves onto the new controller. Metadata is converted to the
 * compat type and published as a MetadataWrapper on MediaWidgetManager2.stateFlow. Initializing
 * the object starts TimeUpdater and SeekCoordinator on the shared app scope, once, at first
 * access.
 */
package app.media.widget

import app.core3.AppScope
import app.filter.packages.BrowserPackages
import app.filter.packages.VideoAppPackages
import app.widget12.RendererRegistry
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrerex.notification.NotificationService
import java.util.Collections
import logging.LogConfig

object MediaWidgetManager : MediaSessionManager.OnActiveSessionsChangedListener {
    /**
     * The synchronized wrapper locks single calls only, so iterating the list still needs a
     * synchronized block on it.
     */
    val metadataList =
        Collections.synchronizedList(mutableListOf<Any>())

    /**
     * Volatile so the unlocked first read in getSessionManager sees a manager stored by another
     * thread.
     */
    @Volatile
    private var sessionManager: MediaSessionManager? = null

    init {
        TimeUpdater(AppScope.SHARED_INSTANCE).start()

        SeekCoordinator(AppScope.SHARED_INSTANCE).start(MediaWidgetManager2.stateFlow)
    }

    /**
     * Uses double-checked locking, so the service is looked up at most once across threads. Any
     * failure, such as a null service failing the cast, returns null and leaves the cache empty.
     */
    fun getSessionManager(context: Context): MediaSessionManager? {
        return runCatching {
            sessionManager ?: synchronized(this) {
                sessionManager ?: (context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager).also { temp ->
                    sessionManager = temp
                }
            }
        }.getOrNull()
    }

    fun registerSessionsListener(context: Context) {
        context.let { mcontext ->
            LogConfig.d { "MediaWidgetManager : ref : ${mcontext.packageName}" }
            // Initial sync: getActiveSessions needs an enabled notification listener. Any throw
            // here yields null, which skips the sync but still attempts the listener registration
            // below.
            val sessions = try {
                val pmn = ComponentName(mcontext, NotificationService::class.java)
                LogConfig.d { "MediaWidgetManager getActiveSessions invoked pmn : ${NotificationManagerCompat.getEnabledListenerPackages(mcontext)}" }

                LogConfig.d { "MediaWidgetManager getActiveSessions has permission" }
                val msm = getSessionManager(mcontext)
                val msa = msm?.getActiveSessions(pmn)
                LogConfig.d { "MediaWidgetManager getActiveSessions: ${msa?.size}" }
                msa


            } catch (e: Throwable) {
                null
            }
            sessions?.let {
                this.onActiveSessionsChanged(it)
            }

            getSessionManager(mcontext)?.apply {
                LogConfig.d { "MediaWidgetManager : registerActiveSessionsChangedListener : ${mcontext.packageName}" }
                try {
                    // Removing first means repeated calls leave this object registered only once.
                    removeOnActiveSessionsChangedListener(this@MediaWidgetManager)
                    addOnActiveSessionsChangedListener(
                        this@MediaWidgetManager,
                        ComponentName(mcontext, NotificationService::class.java)
                    )
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }
    }

    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        LogConfig.d { "MediaWidgetManager : onActiveSessionsChanged" }

        // Entries whose controller is not in the new list keep their data but are marked inactive,
        // and a null list marks every entry inactive. updateAll bumps the version even if nothing
        // changed.
        WidgetMediaRegistry.updateAll { _, media ->
            if (controllers?.contains(media.mediaController) == true) media
            else media.copy(audio = media.audio.copy(isActive = false))
        }

        controllers?.forEach { controller ->
            run {
                val packageName = controller.packageName

                // Video apps and browsers never get a widget entry, and their metadata is never
                // published.
                if (VideoAppPackages.videoApps.contains(packageName))
                    return@forEach

                if (BrowserPackages.browsers.contains(packageName))
                    return@forEach

                var realPackageName = packageName

                // A Google search app session is filed under the podcasts package when that app is
                // installed. Otherwise NameNotFoundException leaves pi null and the search package
                // is kept.
                if (packageName == "com.google.android.googlequicksearchbox") {
                    val podcastsPackageName = "com.google.android.apps.podcasts"
                    var pi: PackageInfo? = null
                    try {
                        pi = RendererRegistry.appContext.packageManager.getPackageInfo(podcastsPackageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // ignore, pi=null already
                    }
                    if (pi != null) {
                        realPackageName = podcastsPackageName
                    }
                }

                WidgetMediaRegistry.getOrPut(realPackageName) {
                    WidgetMedia(
                        pkg = realPackageName,
                        mediaController = controller,
                        callback = WidgetAnimator(realPackageName),
                        audio = WidgetDefaults.createDefaultMedia()
                    )
                }.apply {
                    // mediaController is the controller the entry held before this change. So the
                    // callback is detached from the old session, the stored controller is swapped,
                    // and the same callback is attached to the new one. For a fresh entry, both
                    // are the same controller.
                    mediaController.unregisterCallback(callback)
                    WidgetMediaRegistry.updateWidget(realPackageName) { it.copy(mediaController = controller) }

                    try {
                        controller.registerCallback(callback)
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                // Publishes under controller.packageName, which stays the search package even when
                // the entry was remapped above.
                controller.metadata?.let {
                    notifyMetadataChanged(it, controller.packageName)
                }
            }
        }
    }

    fun notifyMetadataChanged(
        metadata: MediaMetadata,
        pkg: String
    ) {
        LogConfig.logger.verbose("PlayerUpdateManager : notifyMetadataChanged : ${metadata.description.title}")
        try {
            // Each call builds a new wrapper with a random id drawn from the given Int range. Any
            // failure in conversion or publishing is reported, and the state keeps its previous
            // value.
            MediaWidgetManager2.stateFlow.value = MetadataWrapper(
                id = (0xC0000000.toInt()..0x3FFFFFFF).random(),
                pkg = pkg,
                // copy the platform metadata into the compat type through a parcel
                metadata = Parcel.obtain().let { parcel ->
                    metadata.writeToParcel(parcel, 0)
                    // Writing leaves the position at the end, so it must be rewound or
                    // createFromParcel would read past the data.
                    parcel.setDataPosition(0)
                    val compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
                    // The compat object is fully read before the parcel is returned to the pool.
                    parcel.recycle()
                    compat
                }
            )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
