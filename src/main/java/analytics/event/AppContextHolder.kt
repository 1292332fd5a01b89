package analytics.event

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The application, set when the app starts (App.onCreate and AnalyticsInitializer), for code that
 * has no context of its own.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val appContext: Context
        get() = application.applicationContext

    /** Analytics for the application, made on first use. */
    @JvmField
    val firebaseAnalytics: Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(appContext) }
}
