package app.ui.screen

import app.navigation.y_2
import android.content.Context
import com.garrerex.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.preference.Preference
import app.preference.PreferenceRepository
import app.widget12.RendererRegistry
import sc.i_2
import util.Helpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * On [MainActivity] only, runs [ShowUpdateHint] on the main dispatcher when at least
 * ten hours have passed since the last check and the registry flag is not set.
 */
class UpdateCheckCoroutine(
    val context: Context,
    val navController: y_2,
    completion: Continuation<Any?>?
) : i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * The label is 0 before the first run and 1 once ShowUpdateHint has been handed to the
     * dispatcher. Any other value on resume throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateCheckCoroutine(context, navController, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create returns a fresh instance, so every call starts at label 0.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as UpdateCheckCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // Resumed after the hint finished: a failed result is rethrown; otherwise the coroutine is
        // done.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Helpers.throwOnFailure(result)
            return Unit
        }
        Helpers.throwOnFailure(result)
        // This is an exact class match, so a subclass or a wrapping context does not qualify.
        if (context.javaClass == MainActivity::class.java) {
            val now = System.currentTimeMillis()
            // 36,000,000 ms is ten hours. A clock set back below lastCheckedAt gives a negative
            // gap and skips the check.
            if (now - (PreferenceRepository.preferences().value as Preference).updateCheck.lastCheckedAt >= 36000000L) {
                if (!(RendererRegistry.activeState().value as Boolean)) {
                    val dispatcher = Dispatchers.Main
                    val block = ShowUpdateHint(navController, null)
                    // The label is set before the call, so a resume after suspension lands in
                    // state 1.
                    label = 1
                    if (app.coroutine.B_2.J(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }
}
