/*
 * Turns one widget-action broadcast into a call of the callback class it names. The extras are
 * checked in order: the extras themselves, the parameters bundle, the class name, then the widget
 * id. The bundle and any checked flag are copied into action parameters, the class is instantiated
 * by reflection and called with the context, id and parameters. A missing extra throws
 * IllegalArgumentException, which the outer catch logs like every other failure except
 * cancellation.
 */
package broadcast

import action.WidgeetActionCallback
import android.content.Context
import android.content.Intent
import androidx.glance.action.ActionParameters
import androidx.glance.action.mutableActionParametersOf
import androidx.glance.appwidget.action.ToggleableStateKey
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * WidgetActionReceiver's work for one broadcast, as Glance's callback receiver does it: the
 * intent's extras name the callback class, the widget id and the click's parameters (the keys that
 * the trampoline's WidgetActionHandler reads); the class is made anew and run. A fault is logged,
 * not thrown.
 */
class HandleActionBlock(private val intent: Intent, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val extras = intent.extras ?: throw IllegalArgumentException("The intent must have action parameters extras.")
            val parametersBundle = extras.getBundle("WidgetActionReceiver:parameters")
                ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: WidgetActionReceiver:parameters")
            val parameters = mutableActionParametersOf().apply {
                // Each bundle key becomes a parameter key of the same name, with its value copied
                // untyped.
                parametersBundle.keySet().forEach { key -> set(ActionParameters.Key(key), parametersBundle.get(key)) }
                // Set only when the intent carries the checked extra, so a plain click leaves
                // ToggleableStateKey unset.
                if (extras.containsKey("android.widget.extra.CHECKED")) {
                    set(ToggleableStateKey, extras.getBoolean("android.widget.extra.CHECKED"))
                }
            }
            val callbackClass = extras.getString("WidgetActionReceiver:callbackClass")
                ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: WidgetActionReceiver:callbackClass")
            // Checked with hasExtra because getInt returns 0 for a missing key instead of failing.
            if (!intent.hasExtra("WidgetActionReceiver:appWidgetId")) {
                throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: WidgetActionReceiver:appWidgetId")
            }
            val callback = Class.forName(callbackClass).run {
                // The class must implement WidgeetActionCallback and have a no-argument
                // constructor. A new instance is made per broadcast, so no instance state carries
                // over between clicks.
                check(WidgeetActionCallback::class.java.isAssignableFrom(this)) { "Provided class must implement WidgeetActionCallback." }
                getDeclaredConstructor().newInstance() as WidgeetActionCallback
            }
            callback.onAction(context, extras.getInt("WidgetActionReceiver:appWidgetId"), parameters)
        } catch (cause: CancellationException) {
            // Rethrown so the coroutine still sees its cancellation, which the Throwable catch
            // below would otherwise swallow.
            throw cause
        } catch (t: Throwable) {
            // Bad extras, reflection failures and the callback's own exceptions all end here and
            // are only logged.
            Timber.e(t, "Error in the widget action")
        }
    }
}
