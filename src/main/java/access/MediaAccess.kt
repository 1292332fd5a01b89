package access

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import com.garrerex.notification.NotificationService

/**
 * Whether the app may follow and control the media sessions: the user has granted its
 * notification listener ([NotificationService]) access.
 */
fun Context.hasMediaAccess(): Boolean =
    getSystemService(NotificationManager::class.java)!!
        .isNotificationListenerAccessGranted(ComponentName(this, NotificationService::class.java))
