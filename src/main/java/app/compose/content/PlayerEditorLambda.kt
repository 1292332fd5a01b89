/*
 * Fills a lazy list or sets up an audio player, chosen by variant, from up to eight captured
 * values whose meaning depends on the constructor. Variant 0 adds nine items in a fixed order: a
 * two-state item, three single-state items, a controller item, three context items and a closing
 * controller item. It inserts one more before the last while a flag is true and a VipData list is
 * non-empty. Variant 1 draws a random session id, fills a PlayerContext's pkg, attaches an
 * observer, registers a PlayerSession with MediaWidgetManager and returns a PlayerEffectDisposer
 * built from them.
 */
package app.compose.content

import androidx.compose.foundation.lazy.LazyListScope as t_2
import androidx.navigation.NavController as y_2
import kotlinx.coroutines.CoroutineScope as z_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.widget.base.BaseWidget
import app.media.widget.WidgetMedia
import androidx.compose.runtime.currentComposer
import app.editor2.PlayerContext
import app.editor2.PlayerController
import app.editor2.PlayerEffectDisposer
import app.editor2.PlayerSession
import app.lifecycle.PlayerLifecycleObserver
import app.media.widget.MediaWidgetManager
import app.player.factory.PlayerContextFactory
import app.scope.ScopeRegistry
import app.scope.scopeFor
import app.scope.getOrCreate
import app.serializer.VipData
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import androidx.compose.runtime.MutableIntState as X_2
import androidx.compose.runtime.MutableState as Y_2
import androidx.compose.runtime.State as d1_2
import timber.log.Timber

/**
 * Variant 0 fills the editor's lazy list; variant 1 is the audio player's disposable effect.
 */
class PlayerEditorLambda : Function1<Any?, Any?> {

    /**
     * Set to 1 by the Lifecycle constructor and 0 by the NavController one. Invoke treats every
     * value other than 0 as the player branch.
     */
    val variant: Int
    /**
     * In variant 1, this is the state whose value is read as WidgetMedia?. In variant 0, it is the
     * first Y_2 state, paired with secondState in the first list item.
     */
    val firstState: d1_2<*>
    /**
     * Holds the Lifecycle in variant 1 and the third Y_2 state in variant 0. fourthCapture holds
     * the coroutine scope or the fourth state. fifthCapture holds the PlayerController or the flag
     * state.
     */
    val thirdCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?
    val context: Context
    val secondState: Y_2<*>
    /**
     * Holds the BaseWidget audio item in variant 1 and the VipData state in variant 0.
     * seventhCapture holds the MutableIntState index or the NavController.
     */
    val sixthCapture: Any?
    val seventhCapture: Any?

    constructor(
        valueState: d1_2<*>,
        lifecycle: Lifecycle?,
        coroutineScope: z_2,
        controller: PlayerController,
        context: Context,
        secondState: Y_2<*>,
        audioItem: BaseWidget,
        indexState: X_2,
    ) {
        variant = 1
        firstState = valueState
        thirdCapture = lifecycle
        fourthCapture = coroutineScope
        fifthCapture = controller
        this.context = context
        this.secondState = secondState
        sixthCapture = audioItem
        seventhCapture = indexState
    }

    constructor(
        firstState: Y_2<*>,
        secondState: Y_2<*>,
        thirdState: Y_2<*>,
        fourthState: Y_2<*>,
        controller: y_2,
        context: Context,
        flagState: Y_2<*>,
        dataState: Y_2<*>,
    ) {
        variant = 0
        this.firstState = firstState
        this.secondState = secondState
        thirdCapture = thirdState
        fourthCapture = fourthState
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
                val dualItem = DualStateItem(firstState as Y_2<*>, secondState, 0)
                listScope.item { dualItem(this, currentComposer, 0) }
                val thirdItem = StateItem(thirdCapture as Y_2<*>, 2)
                listScope.item { thirdItem(this, currentComposer, 0) }
                // secondState appears twice: with firstState in the first item, and alone as the
                // third item.
                val secondItem = StateItem(secondState, 0)
                listScope.item { secondItem(this, currentComposer, 0) }
                val fourthItem = StateItem(fourthCapture as Y_2<*>, 1)
                listScope.item { fourthItem(this, currentComposer, 0) }
                val controller = seventhCapture as y_2
                val controllerItem = ControllerItem(controller, 0)
                listScope.item { controllerItem(this, currentComposer, 0) }
                val context = this.context
                val firstContextItem = ContextItem(context, 0)
                listScope.item { firstContextItem(this, currentComposer, 0) }
                val secondContextItem = ContextItem(context, 1)
                listScope.item { secondContextItem(this, currentComposer, 0) }
                val thirdContextItem = ContextItem(context, 2)
                listScope.item { thirdContextItem(this, currentComposer, 0) }
                // extra entry only while the flag is on and the stored list has items
                if ((fifthCapture as Y_2<*>).value as Boolean && !((sixthCapture as Y_2<*>).value as VipData).items.isEmpty()) {
                    // The optional controller item uses index 1 and sits between the items with
                    // index 0 and index 2.
                    val optionalItem = ControllerItem(controller, 1)
                    listScope.item { optionalItem(this, currentComposer, 0) }
                }
                val lastItem = ControllerItem(controller, 2)
                listScope.item { lastItem(this, currentComposer, 0) }
                Unit
            }
            else -> {
                val valueState: d1_2<*> = firstState
                val lifecycle = thirdCapture as Lifecycle?
                val coroutineScope = fourthCapture as z_2
                val controller = fifthCapture as PlayerController
                val context = this.context
                val state = secondState
                val audioItem = sixthCapture as BaseWidget
                val indexState = seventhCapture as X_2
                // The observer captures the scope, controller, context and secondState. It is
                // added to the lifecycle below and handed to the disposer.
                val observer = PlayerLifecycleObserver(coroutineScope, controller, context, state, 1)
                // The upper bound is excluded, so ids run from 0 to 2147483646. Each invocation
                // draws a new id.
                val sessionId = Random.nextInt(0, Int.MAX_VALUE)
                val scopes: ConcurrentHashMap<*, *> = ScopeRegistry.scopes
                // Looked up under this session id with the key playerContext. The result is cast
                // to PlayerContext, so any other type throws.
                val playerContext = scopeFor(sessionId).getOrCreate("playerContext", PlayerContextFactory(3)) as PlayerContext
                // the player that the observed media names, none while it holds none
                playerContext.pkg = (valueState.value as WidgetMedia?)?.pkg
                val logger = Timber
                // The log message is built only when a tree is planted.
                if (Timber.treeCount != 0) {
                    logger.d("BaseAudioPlayerEditor $sessionId: $playerContext")
                }
                // With a null lifecycle, no observer is added, but the disposer still receives the
                // null lifecycle and the observer.
                lifecycle?.addObserver(observer)
                val session = PlayerSession(sessionId, audioItem, playerContext, indexState)
                MediaWidgetManager.metadataList.add(session)
                // The value invoke returns for variant 1. It is built from the same lifecycle,
                // observer, session and id used above.
                PlayerEffectDisposer(lifecycle, observer, session, sessionId)
            }
        }
    }
}
