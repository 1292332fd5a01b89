package mediacache

import android.service.notification.StatusBarNotification
import java.util.concurrent.ConcurrentHashMap

/**
 * The last notification of each player app that has a media entry, by package name, while it is
 * shown.
 */
object NotificationCache {
    val cache = ConcurrentHashMap<String, StatusBarNotification>()
}
