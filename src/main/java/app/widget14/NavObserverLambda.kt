/*
 * Packs three captured values and a kind code into one single-argument function object, and invoke
 * casts the fields and the argument to the types the chosen body needs. Kind 0 fills a lazy list
 * through MusicAppDialogHandler, and kind 1 adds navigation routes to a graph builder. Every other
 * kind wires LiveData into Compose state inside a DisposableEffect.
 */
package app.widget14

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garrerex.player.app.MusicAppDialogHandler
import app.presets.BaseWidgetEditor
import graphs.addAppPickerRoutes
import app.launcher.LauncherRendererAndData
import routes.MainRoute
import screens.MainScreen

/**
 * Single-argument lambdas with three captured values; [kind] selects the body.
 */
class NavObserverLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into first = state, second = liveData and third = owner, which is the
     * layout the else branch casts them back from.
     */
    constructor(liveData: LiveData<*>, owner: LifecycleOwner, state: MutableState<*>) :
        this(state, liveData, owner, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
           0 -> return MusicAppDialogHandler.populateLazyColumn(
                first as MutableState<String?>,
                second as MusicAppDialogHandler,
                third as Context,
                p1 as LazyListScope)
           1 -> {
                val builder = p1 as NavGraphBuilder
                val launcherData = second as LauncherRendererAndData
                val editor = third as BaseWidgetEditor<*>
                builder.composable<MainRoute> { MainScreen(launcherData, editor) }
                addAppPickerRoutes(first as NavHostController, builder)
                return Unit
            }
           else -> {
                val scope = p1 as DisposableEffectScope
                val state = first as MutableState<Any?>
                // The observer is kept in one val because removeObserver needs that same instance.
                // Disposing the effect unsubscribes it, so the state stops updating once the
                // effect leaves composition.
                val observer = Observer<Any?> { state.value = it }
                val liveData = second as LiveData<Any?>
                val owner = third as LifecycleOwner
                liveData.observe(owner, observer)
                return scope.onDispose { liveData.removeObserver(observer) }
            }
        }
    }
}
