/*
 * Packs thirteen callback bodies into one function object. The four untyped slots hold the
 * captured values a branch needs, and invoke casts them back according to id. Branches 0, 1 and 11
 * run on each step of a pointer-driven animation: they feed it into a scroll or a bound and cancel
 * it when it stops fitting. The branch reached with id 12 advances a group of tracked animations
 * on each frame. The other branches record request ids in preferences, sum packed item sizes,
 * build list and grid item content, start a text-input session, call b for a balloon, or forward
 * navigation. Slot order at construction must match the casts in the branch that id selects.
 */
package app.animation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.overlay.CacheStore
import clock.ClockSource
import clock.ClockStyle
import com.google.android.gms.internal.measurement.z1
import com.skydoves.balloon.compose.BalloonComposeView
import com.skydoves.balloon.compose.BalloonState
import com.skydoves.balloon.compose.b
import compose.ComposableBlock
import concurrency.CoroutineHost
import content.ContextContentLambda
import app.editor.ListContentRenderer
import app.editor.ListItemSelector
import app.widget10.IntFactory
import grid.GridCellStyle
import grid.GridContentScope
import grid.GridItemsBuilder
import grid.LazyGridConfig
import handler.ItemHandler
import host.ListHost
import input.InputOptions
import input.InputService
import input.InputValue
import input.ResultStateHolder
import items.ItemProvider
import items.StateList
import keys.KeyFactory
import kotlin.jvm.internal.Ref
import lambdas.ComposableBodyLambda
import lambdas.PredicateLambda
import ui.layout.ContentEntryList
import list.ItemsComposable
import list.ListScope
import measure.MeasuredItem
import model.EntryModel
import motion.AnimatableState
import motion.BoundedAnimatable
import motion.MotionState
import motion.MotionUtils
import motion.PointerState
import motion.TrackedAnimation
import navigation.BackStackEntry
import navigation.Destination
import navigator.DestinationHandler
import prefkeys.PrefKeys
import prefs.MutablePrefs
import prefs.PrefKey
import resolve.ItemResolver
import runtime.EffectScope
import runtime.ObservableValue
import runtime.ValueSnapshot
import app.state.TextActionLambda
import text.NoOpResult
import text.TextFieldController

/**
 * Shared implementation of several single-argument lambdas; [id] selects which body runs.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : (Any?) -> Any? {

    /**
     * Fills first through fourth as list, counter, items and config for branch 3; position is not
     * stored in any slot.
     */
    constructor(list: ArrayList<Int>?, counter: Ref.IntRef, items: List<*>, position: Int, config: LazyGridConfig) : this(
        list, counter, items, config, 3
    )

    /**
     * Stores velocity in second and decay in third, swapping them relative to the parameter order,
     * because branch 0 casts second to the velocity ref and third to the scroller.
     */
    constructor(lastValue: Ref.FloatRef, decay: Decay, velocity: Ref.FloatRef, scrollScope: FlingScrollScope) : this(
        lastValue, velocity, decay, scrollScope, 0
    )

    /**
     * Stores the duration-scale ref first and the time override second, reordering the parameters
     * to match the casts in the id-12 frame branch.
     */
    constructor(timeOverride: ObservableValue, group: AnimatableState, durationScale: Ref.FloatRef, host: CoroutineHost) : this(
        durationScale, timeOverride, group, host, 12
    )

    /**
     * Each branch ignores the slots it does not need; a slot holding the wrong type for the chosen
     * id fails at its cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as PointerState
                val current = (scope.valueState.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // Delta is measured against the value recorded on the previous step, so each call
                // scrolls only the new movement, for example 120 minus 100 gives 20.
                val delta = current - lastValue.element

                // The result of scrollBy is how much of the delta was taken; with delta 20 and 12
                // consumed, the 8-pixel gap exceeds 0.5 and the animation is cancelled below.
                val consumed = (third as Decay).scrollBy(delta)
                // The current value is re-read after scrolling rather than reusing current, and
                // the velocity is kept so the caller can use it after the animation ends.
                lastValue.element = (scope.valueState.value as Number).toFloat()

                (second as Ref.FloatRef).element = (scope.velocity() as Number).toFloat()

                // Stop the fling once the scroll no longer consumes the delta
                if (Math.abs(delta - consumed) > 0.5f) scope.cancel()
                return Unit
            }

            1 -> {
                val scope = p1 as PointerState
                val current = (scope.valueState.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                val delta = current - lastValue.element

                // Deltas that ScrollMath treats as near zero skip dispatch entirely, and lastValue
                // is not advanced for them.
                if (!ScrollMath.isNearZero(delta)) {
                    val target = third as ScrollTarget
                    // Any noticeable unconsumed remainder cancels and returns early, so lastValue
                    // stays at the old position and the predicate is not checked for that step.
                    if (!ScrollMath.isNearZero(delta - (second as ScrollDispatcher).dispatchScroll(target, delta))) {
                        scope.cancel()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // The stop predicate sees the position after the accepted delta; returning true
                // cancels even when the scroll consumed everything.
                if ((fourth as PredicateLambda).invoke(lastValue.element) as Boolean) {
                    scope.cancel()
                }
                return Unit
            }

            2 -> {
                val cacheStore = first as CacheStore
                val requestId = second as String
                val album = third as String
                val key = fourth as PrefKey
                val user = p1 as MutablePrefs

                // The value obtained through z1.v for LAST_REQUEST_KEY is compared with requestId
                // to tell a repeated request from a new one.
                val lastRequestId = z1.v(user, CacheStore.LAST_REQUEST_KEY, "") as String

                if (lastRequestId == requestId) {
                    val cache = cacheStore.findKey(user, requestId)
                    // On a repeat, work is done only when a cached entry exists under a different
                    // name than album; a missing entry or a matching name changes nothing.
                    if (cache != null && cache.name != album) {
                        synchronized(cacheStore) {
                            cacheStore.removeRequest(user, requestId)
                            // The stored collection is copied into a new HashSet before adding,
                            // and the new set is written back with putSet.
                            val collection = z1.v(user, key, HashSet<Any?>()) as Collection<*>
                            val set = HashSet<Any?>(collection)
                            set.add(requestId)
                            user.putSet(key, set)
                        }
                    }
                } else {
                    // A new request raises the stored count by one; eviction runs only when that
                    // increment would reach exactly 30.
                    var cacheCount = z1.v(user, CacheStore.COUNT_KEY, 0L) as Long

                    // At the limit, evict the smallest stored request id before adding a new one
                    if (cacheCount + 1L == 30L) {
                        synchronized(cacheStore) {
                            // The count is re-read inside the lock, and the written count is that
                            // value minus one, so after the add below it becomes the re-read value
                            // again, for example 29 goes to 28, then back to 29.
                            val lastCount = z1.v(user, CacheStore.COUNT_KEY, 0L) as Long
                            var user1 = ""
                            var set: Set<*> = HashSet<Any?>()
                            var lastId: String? = null
                            // Scans every Set-valued preference and keeps the smallest id by
                            // String ordering, along with the set and key name holding it; for ids
                            // "a7" and "a3", "a3" is chosen.
                            for (entry in user.asMap().entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    for (id in value as Set<String>) {
                                        if (lastId != null && lastId <= id) continue
                                        user1 = (entry.key as PrefKey).name
                                        lastId = id
                                        set = value
                                    }
                                }
                            }

                            val tmp = HashSet<Any?>(set)
                            tmp.remove(lastId)
                            // The copy without the chosen id is written under a string-set key
                            // rebuilt from the remembered key name.
                            user.putSet(PrefKeys.stringSetKey(user1), tmp)

                            cacheCount = lastCount - 1L
                            user.set(CacheStore.COUNT_KEY, cacheCount)
                        }
                    }
                    val collection = z1.v(user, key, HashSet<Any?>()) as Collection<*>
                    val set = HashSet<Any?>(collection)
                    set.add(requestId)
                    user.putSet(key, set)
                    // Count and last request id are written after the set, so the next call sees
                    // this request as the last one.
                    user.set(CacheStore.COUNT_KEY, cacheCount + 1L)
                    user.set(CacheStore.LAST_REQUEST_KEY, requestId)
                }
                // Unlike the other branches, this one returns null rather than Unit.
                return null
            }

            3 -> {
                val item = p1 as MeasuredItem
                val count = item.sizes?.count() ?: 0
                var s = 0
                // Sums one packed size per entry of item.sizes; a null sizes gives count 0 and a
                // sum of 0.
                for (index in 0 until count) {
                    val orientation = (fourth as LazyGridConfig).orientation
                    // As an example, a packed value of 0x0000000A_00000014 adds 20 when vertical
                    // and 10 otherwise.
                    val packed = item.sizes?.packedSizeAt(index) ?: 0L
                    // Packed size: low 32 bits are used for vertical, high 32 bits otherwise
                    s += if (orientation == ScrollAxis.Vertical) (packed and 0xffffffffL).toInt()
                    else (packed shr 32).toInt()
                }
                @Suppress("UNCHECKED_CAST")
                (first as ArrayList<Int>?)?.add(s)

                val counter = second as Ref.IntRef
                // The counter rises by one per call until it equals the size of items, then stays
                // there; with 3 items it stops at 3.
                if (counter.element != (third as List<*>).size) counter.element++
                return Unit
            }

            4 -> {
                val entries = p1 as ContentEntryList
                val ratio = first as Ref.DoubleRef
                val entry = ratio.element
                val context = second as Context
                entries.addContent(entry, 0,
                    ComposableBlock(ContextContentLambda(context, 3), true, -1603990543)
                )
                // The two entries share the ratio: a ratio of 0.3 passes 0.3 for index 0 and 0.7
                // for index 1.
                val modEntry = 1 - ratio.element
                entries.addContent(modEntry, 1,
                    ComposableBlock(
                        ComposableBodyLambda(third as EntryModel, fourth as kotlin.jvm.internal.C_2, context, 3),
                        true,
                        -335034520
                    )
                )
                return Unit
            }

            5 -> {
                val controller = first as TextFieldController
                // Without focus, no session is started and nothing is changed, but a NoOpResult is
                // still returned.
                if (controller.hasFocus()) {
                    // The ref is handed to TextActionLambda empty and filled only after
                    // startInput, so the lambda sees the holder only after the session has been
                    // recorded.
                    val ref = Ref.ObjectRef<ResultStateHolder>()
                    val resolver =
                        TextActionLambda(
                            controller.editBuffer,
                            controller.actionRunner,
                            ref,
                            7
                        )
                    val service = second as InputService
                    val state = service.platform

                    state.startInput(
                        third as InputValue,
                        fourth as InputOptions,
                        resolver,
                        controller.inputCallback
                    )
                    // The same holder is set as the service's current session, stored in the ref
                    // and assigned to the controller, so all three refer to one session.
                    val holder = ResultStateHolder(service, state)
                    service.currentSession.set(holder)
                    ref.element = holder
                    controller.session = holder
                }
                return NoOpResult()
            }

            6 -> {
                val scope = p1 as ListScope
                val keyFactory = KeyFactory(19)
                val items = first as StateList
                // The item count is read once when the content is built, so the list is emitted
                // with the size it had at this call.
                val size = items.size
                val key =
                    ItemProvider(3, keyFactory, items)
                val contentType =
                    ListItemSelector(0, items)
                // Renderer variant 0 draws each entry using the list host, the item handler and
                // the observable value.
                val renderer = ListContentRenderer(items, second as ListHost, third as ItemHandler, fourth as ObservableValue, 0)
                val itemContent = ComposableBlock(renderer, true, 802480018)
                (scope as ItemsComposable).items(size, key, contentType, itemContent)
                return Unit
            }

            7 -> {
                val state = fourth as BalloonState
                val scope = p1 as EffectScope
                val anchorView = second as View
                val balloonComposeView = third as BalloonComposeView
                // Casts the four slots and passes them to b in this order, with the effect scope
                // last, returning b's result unchanged.
                return b(first as ViewGroup, anchorView, balloonComposeView, state, scope)
            }

            8 -> {
                val backStackEntry = p1 as BackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as DestinationHandler).onNavigate(
                    third as Destination,
                    fourth as Bundle?,
                    backStackEntry,
                    emptyList()
                )
                return Unit
            }

            9 -> {
                val scope = p1 as GridContentScope
                val list = first as List<*>
                val size = list.size
                val key = ListItemSelector(2, list)
                // Variant 1 of the renderer is used, and third is passed uncast; the grid's items
                // call takes no content-type selector.
                val renderer = ListContentRenderer(list, second as ItemResolver, third, fourth as GridCellStyle, 1)
                val itemContent = ComposableBlock(renderer, true, -1117249557)
                (scope as GridItemsBuilder).items(size, key, itemContent)
                return Unit
            }

            10 -> {
                val scope = p1 as ListScope
                val keyFactory = IntFactory(12)
                val list = first as List<*>
                val size = list.size
                val key =
                    ItemProvider(7, keyFactory, list)
                val contentType = ListItemSelector(4, list)
                @Suppress("UNCHECKED_CAST")
                val onItem = third as (Any?) -> Any?
                val renderer = ListContentRenderer(list, second as ClockSource, onItem, fourth as ClockStyle, 2)
                val itemContent = ComposableBlock(renderer, true, 802480018)
                (scope as ItemsComposable).items(size, key, contentType, itemContent)
                return Unit
            }

            11 -> {
                val ps = p1 as PointerState
                val target = first as BoundedAnimatable
                // The pointer state is synced into the animatable's own state before the bound is
                // checked.
                MotionUtils.syncState(ps, target.animationState)

                val valueState = ps.valueState
                // Clamping changes the value only when it lies outside the bounds; with bounds 0
                // to 100, 120 becomes 100 and the branch below runs.
                val projection = target.clamp(valueState.value)
                @Suppress("UNCHECKED_CAST")
                val callback = third as ((Any?) -> Any?)?
                if (projection != valueState.value) {
                    // When clamped, the bounded value goes to both states, the callback runs, the
                    // animation is cancelled and the flag in fourth records that the bound was
                    // hit.
                    target.animationState.valueState.value = projection
                    (second as MotionState).valueState.value = projection
                    callback?.invoke(target)
                    ps.cancel()
                    (fourth as Ref.BooleanRef).element = true
                } else callback?.invoke(target)
                return Unit
            }

            else -> {
                val frameTimeNanos = p1 as Long
                val override = (second as ObservableValue).value as ValueSnapshot?
                val currentTimeNanos =
                    if (override != null) (override.value as Number).toLong()
                    else frameTimeNanos
                val group = third as AnimatableState
                val scale = first as Ref.FloatRef
                val host = fourth as CoroutineHost

                // Restart timing when first run or when the duration scale changed
                if (group.startTimeNanos == Long.MIN_VALUE
                    || scale.element != MotionUtils.durationScale(host.context())
                ) {
                    // Every animation is flagged for reset so its offset is re-measured from the
                    // new start on this frame.
                    group.startTimeNanos = frameTimeNanos
                    val animations = group.animations.items
                    var i = 0
                    val n = group.animations.size
                    while (i < n) {
                        (animations[i++] as TrackedAnimation).needsReset = true
                    }
                    scale.element = MotionUtils.durationScale(host.context())
                }
                if (scale.element == 0f) {
                    // Animations are disabled: jump straight to the target values
                    val animations = group.animations.items
                    var i = 0
                    val n = group.animations.size
                    while (i < n) {
                        (animations[i++] as TrackedAnimation).apply {
                            valueState.value = animation.targetValue
                            needsReset = true
                        }
                    }
                    return Unit
                }

                // Elapsed time is divided by the scale, which is non-zero at this point;
                // 2,000,000,000 ns minus a start of 1,000,000,000 ns at scale 2 gives 500,000,000.
                val playTimeScaled = ((currentTimeNanos - group.startTimeNanos) / scale.element).toLong()
                val animations = group.animations.items
                var allFinished = true
                var i = 0
                val n = group.animations.size
                while (i < n) (animations[i++] as TrackedAnimation).apply {
                    if (!finished) {
                        // The owner's pending flag is cleared for every animation still running on
                        // this frame.
                        owner.pendingState.value = false
                        if (needsReset) {
                            needsReset = false
                            // After a reset, the offset equals the current scaled time, so that
                            // animation's play time restarts at 0.
                            startOffsetNanos = playTimeScaled
                        }
                        val playTime = playTimeScaled - startOffsetNanos
                        valueState.value = animation.valueAt(playTime)
                        // Once marked finished, an animation is skipped on later frames until a
                        // reset flags it again.
                        finished = animation.isFinishedAt(playTime)
                    }
                    if (!finished) allFinished = false
                }

                // The group reports running while any animation remains unfinished.
                group.runningState.value = !allFinished
                return Unit
            }
        }
    }
}
