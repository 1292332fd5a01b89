/*
 * Notification listener service that links media widgets to notifications from registered apps. On
 * creation and on each connection it registers the media sessions listener with the context held
 * by RendererRegistry; creation also registers the volume change receiver, which onDestroy
 * unregisters. The lifecycle callbacks record times, counts and running or connected flags in
 * ListenerStatus. Posted notifications from packages in WidgetMediaRegistry are cached by package
 * name and may start an album art reload, removed ones are dropped from the cache, and a
 * disconnect asks the system to rebind the service.
 */
package com.garrerex.notification

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.content.ContextCompat
import app.core3.AppScope
import kotlinx.coroutines.launch
import logging.LogConfig
import mediacache.ArtLoadBlock
import mediacache.NotificationCache
import app.media.widget.MediaWidgetManager
import app.media.widget.VolumeChangeReceiver
import app.media.widget.WidgetDefaults
import app.media.widget.WidgetMediaRegistry
import app.widget12.RendererRegistry

class NotificationService : NotificationListenerService() {

    override fun onCreate() {
        if (RendererRegistry.initialized) {
            LogConfig.log("NotificationService onCreate")
        }
        super.onCreate()
        // RendererRegistry.appContext is set by WidgeetStartupInitializer, so this registration
        // uses the application context rather than the service.
        MediaWidgetManager.registerSessionsListener(RendererRegistry.appContext)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver while still
        // delivering system broadcasts.
        ContextCompat.registerReceiver(this, VolumeChangeReceiver, VolumeChangeReceiver.volumeFilter, Context.RECEIVER_NOT_EXPORTED)
        with(ListenerStatus) {
            createTime     = System.currentTimeMillis()
            createCount++
            isRunning      = true
        }
        val logger = LogConfig.logger
        if (LogConfig.trees.isNotEmpty()) {
            logger.log("NotificationService onCreate")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(VolumeChangeReceiver)
        with(ListenerStatus) {
            destroyTime = System.currentTimeMillis()
            isRunning   = false
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Registration runs again on every connection, in addition to the call in onCreate, so it
        // follows each reconnect.
        MediaWidgetManager.registerSessionsListener(RendererRegistry.appContext)
        with(ListenerStatus) {
            connectTime  = System.currentTimeMillis()
            connectCount++
            isConnected  = true
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        ListenerStatus.disconnectTime = System.currentTimeMillis()
        ListenerStatus.isConnected    = false
        // requestRebind asks the system to reconnect this listener component after the disconnect.
        requestRebind(ComponentName(this, NotificationService::class.java))
    }

    // Lưu notification của app đã đăng ký vào cache;
    // nếu ảnh bìa vẫn là ảnh mặc định thì tải lại ảnh bìa.
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // Because runCatching is inline, this return leaves onNotificationPosted, so notifications
        // from unregistered packages are neither cached nor logged.
        runCatching {
            if (!WidgetMediaRegistry.containsKey(sbn.packageName)) return

            val packageName = sbn.packageName
            NotificationCache.cache.put(packageName, sbn)

            val existing = WidgetMediaRegistry[packageName]
            if (existing != null) {
                val mediaInfo = existing.audio
                // An item whose art still equals WidgetDefaults.defaultArt gets an ArtLoadBlock on
                // the shared scope; items that already have other art are not reloaded.
                if (mediaInfo.albumBitmap == WidgetDefaults.defaultArt) {
                    AppScope.SHARED_INSTANCE.launch(block = ArtLoadBlock(packageName, mediaInfo))
                }
            }

            val logger = LogConfig.logger
            if (LogConfig.trees.isNotEmpty()) {
                logger.debug("MediaWidgetManager  onNotificationPosted ${sbn.packageName} : ${sbn.notification.largeIcon}")
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        // A null notification or null package name is ignored.
        sbn?.packageName?.let { NotificationCache.cache.remove(it) }
    }
}
