package app.compose.content

import I.t_2
import app.navigation.y_2
import app.coroutine.z_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.audio.AudioItem
import app.editor2.PlayerContext
import app.editor2.PlayerController
import app.editor2.PlayerEffectDisposer
import app.editor2.PlayerSession
import app.lifecycle.PlayerLifecycleObserver
import app.media.widget.MediaWidgetManager
import app.player.factory.PlayerContextFactory
import app.scope.ScopeRegistry
import app.scope.scopeFor
import app.serializer.VipData
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import p0.X_2
import p0.Y_2
import p0.d1_2

/**
 * Variant 0 fills the editor's lazy list; variant 1 is the audio player's disposable effect.
 */
class PlayerEditorLambda : Function1<Any?, Any?> {

    /**
     * Variant 0 builds list items and variant 1 builds the player effect. fifthCapture and
     * seventhCapture hold different types in each variant, so the casts in invoke follow variant.
     */
    val variant: Int
    val firstState: Y_2
    val thirdCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?
    val context: Context
    val secondState: Y_2
    val sixthCapture: Any?
    val seventhCapture: Any?

    constructor(
        valueState: Y_2,
        lifecycle: Lifecycle?,
        coroutineScope: z_2,
        controller: PlayerController,
        context: Context,
        secondState: Y_2,
        audioItem: AudioItem,
        indexState: X_2,
    ) {
        variant = 1
        firstState = valueState
        // A null lifecycle is accepted; in that case invoke attaches no observer.
        thirdCapture = lifecycle
        fourthCapture = coroutineScope
        fifthCapture = controller
        this.context = context
        this.secondState = secondState
        sixthCapture = audioItem
        seventhCapture = indexState
    }

    constructor(
        firstState: Y_2,
        secondState: Y_2,
        thirdState: Y_2,
        fourthState: Y_2,
        controller: y_2,
        context: Context,
        flagState: Y_2,
        dataState: Y_2,
    ) {
        variant = 0
        this.firstState = firstState
        this.secondState = secondState
        thirdCapture = thirdState
        fourthCapture = fourthState
        // Here seventhCapture holds the controller and fifthCapture the flag state, which is the
        // reverse of variant 1's layout.
        seventhCapture = controller
        this.context = context
        fifthCapture = flagState
        sixthCapture = dataState
    }

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val listScope = p1 as t_2
                val secondState = this.secondState
                // Items are added in a fixed order, each with its own key. The optional entry goes
                // between the third context item and the last controller item.
                val dualItem = DualStateItem(firstState, secondState, 0)
                t_2.c(listScope, null, x0.c_2(dualItem, true, -1177978085), 3)
                val thirdItem = StateItem(thirdCapture as Y_2, 2)
                t_2.c(listScope, null, x0.c_2(thirdItem, true, -1380111548), 3)
                val secondItem = StateItem(secondState, 0)
                t_2.c(listScope, null, x0.c_2(secondItem, true, -1616729373), 3)
                val fourthItem = StateItem(fourthCapture as Y_2, 1)
                t_2.c(listScope, null, x0.c_2(fourthItem, true, -1853347198), 3)
                val controller = seventhCapture as y_2
                val controllerItem = ControllerItem(controller, 0)
                t_2.c(listScope, null, x0.c_2(controllerItem, true, -2089965023), 3)
                val context = this.context
                val firstContextItem = ContextItem(context, 0)
                t_2.c(listScope, null, x0.c_2(firstContextItem, true, 1968384448), 3)
                val secondContextItem = ContextItem(context, 1)
                t_2.c(listScope, null, x0.c_2(secondContextItem, true, 1731766623), 3)
                val thirdContextItem = ContextItem(context, 2)
                t_2.c(listScope, null, x0.c_2(thirdContextItem, true, 1495148798), 3)
                // extra entry only while the flag is on and the stored list has items
                if ((fifthCapture as Y_2).value as Boolean && !((sixthCapture as Y_2).value as VipData).items.isEmpty()) {
                    val optionalItem = ControllerItem(controller, 1)
                    t_2.c(listScope, null, x0.c_2(optionalItem, true, 1146762144), 3)
                }
                val lastItem = ControllerItem(controller, 2)
                t_2.c(listScope, null, x0.c_2(lastItem, true, 1258530973), 3)
                Unit
            }
            else -> {
                val valueState: d1_2 = firstState
                val lifecycle = thirdCapture as Lifecycle?
                val coroutineScope = fourthCapture as z_2
                val controller = fifthCapture as PlayerController
                val context = this.context
                val state = secondState
                val audioItem = sixthCapture as AudioItem
                val indexState = seventhCapture as X_2
                val observer = PlayerLifecycleObserver(coroutineScope, controller, context, state, 1)
                // Ids fall in 0 until Int.MAX_VALUE, so they are never negative. Uniqueness is not
                // checked.
                val sessionId = Random.nextInt(0, Int.MAX_VALUE)
                val scopes: ConcurrentHashMap<*, *> = ScopeRegistry.scopes
                val playerContext = scopeFor(sessionId).getOrCreate("playerContext", PlayerContextFactory(3)) as PlayerContext
                // This throws ClassCastException if the state does not hold a String.
                playerContext.source = valueState.value as String
                val logger = xf.d_2.a
                // The log message is built only when c is non-empty.
                if (xf.d_2.c.size != 0) {
                    logger.b("BaseAudioPlayerEditor $sessionId: $playerContext")
                }
                // With a null lifecycle no observer is attached, but the session is still
                // registered below.
                lifecycle?.addObserver(observer)
                val session = PlayerSession(sessionId, audioItem, playerContext, indexState)
                MediaWidgetManager.metadataList.add(session)
                // The returned object holds the same lifecycle, observer, session and id that were
                // set up above.
                PlayerEffectDisposer(lifecycle, observer, session, sessionId)
            }
        }
    }
}
