/*
 * Shadows MediaSessionManager with the platform's permission rule. Both session reads and listener
 * registration first check that the given notification listener has access granted on the app's
 * NotificationManager, and only then defer to Robolectric's behaviour. A test therefore reads no
 * sessions until it grants the listener, which the ungranted case in MediaWidgetManagerTest relies
 * on.
 */
package app.media.widget

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSessionManager

/**
 * Robolectric's session manager, with the platform's rule added: reading the sessions or
 * following them through a notification listener throws SecurityException unless that listener's
 * access is granted.
 */
@Implements(MediaSessionManager::class)
class ListenerCheckingSessionManager : ShadowMediaSessionManager() {

    @Implementation
    override fun getActiveSessions(notificationListener: ComponentName?): List<MediaController> {
        checkGranted(notificationListener)
        return super.getActiveSessions(notificationListener)
    }

    @Implementation
    override fun addOnActiveSessionsChangedListener(
        listener: MediaSessionManager.OnActiveSessionsChangedListener,
        notificationListener: ComponentName?,
    ) {
        checkGranted(notificationListener)
        super.addOnActiveSessionsChangedListener(listener, notificationListener)
    }

    /**
     * Looks up the running application's NotificationManager on each call, so a grant made during
     * the test counts; a null component always throws.
     */
    private fun checkGranted(component: ComponentName?) {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (component == null || !notifications.isNotificationListenerAccessGranted(component)) {
            throw SecurityException("Missing permission to control media.")
        }
    }
}
