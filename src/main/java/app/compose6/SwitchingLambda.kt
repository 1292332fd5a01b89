/*
 * Bundles many small callbacks into one Function1 class. An integer kind picks which branch of
 * invoke runs, and two untyped slots hold the values that branch captured. The branches cover
 * lazy-list setup, size scaling, outline drawing, read recording, runner shutdown, font resolution
 * and caching, offset packing, lifecycle and ad-view registration, edit-command logging, and
 * registering transitions or content. Several branches build further instances, DisposeAction
 * objects or handles with their own kind numbers; for example, kind 2 builds a kind-3 draw
 * callback. Shared state lives only in outside objects, such as AdRequestGate's maps, the font
 * cache and the runner, and the branches guard it with synchronized blocks.
 */
package app.compose6

import ads2.AdRequestGate
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import animation.AnimatableState
import animation.AnimationNode
import animation.StateTransition
import animation.TransitionAnimation
import animation.TransitionHandle
import animation.TransitionJob
import app.ads4.FlagSupplier
import app.clockwidget.WidgetContentLambda
import app.compose.draw.HashCombiner
import app.coroutine.CoroutineUtils
import app.coroutine.LaunchMode
import app.coroutine.TaskScope
import app.lambdas.DisposeAction
import app.playback.CallbackDispatcher
import app.ui.badge.LazySelectConfig
import app.util.Utils
import app.widget.DisposableEffectHandle
import app.widget.support.CommandLog
import app.widget10.ColorSource
import app.widget10.ScaleHost
import app.widget18.WidgetViewModel
import app.widget4.Tab
import app.widget7.WidgetContentDefinition
import clock.material3.bean.Palette
import com.google.android.gms.internal.ads.HL
import composition.ComposableBlock
import containers.ObjectMap
import containers.ObjectSet
import drawcache.DrawCacheScope
import drawing.DrawingScope
import events.EventHandler
import fontcache.TypefaceCache
import fonts.AsyncResult
import fonts.CacheEntry
import fonts.CacheKey
import fonts.DefaultFamily
import fonts.FontEntry
import fonts.FontList
import fonts.FontLoadTask
import fonts.FontRequest
import fonts.FontResolver
import fonts.FontResult
import fonts.LoadedFamily
import fonts.NamedFamily
import fonts.PendingFontLoad
import fonts.PlatformFonts
import fonts.ReadyResult
import fonts.Weight
import geometry.Size2
import graphics.OutlineShape
import graphics.ShapeOutline
import graphics.drawShapeOutline
import handles.EmptyHandle
import layers.LayerBlock
import layers.LayerSpec
import layout.MeasuredItem
import layout.PlacementContext
import lazylist.ItemsComposable
import lazylist.LazyListScope2
import lists.ListUtils
import observers.EventObserver
import profileinstaller.ServiceHelper
import runtime.CompositionRunner
import runtime.EffectScope
import runtime.FloatHolder
import runtime.ReadRecorder
import runtime.RunnerState
import runtime.ValueHolder
import snapshot.ItemLabeler
import strings.ResultUtils
import Ic.ColorUtils
import textinput.ClearAllCommand
import textinput.CodePointDeleteCommand
import textinput.CommitText
import textinput.CursorCommand
import textinput.DeleteCommand
import textinput.PageableCompanion
import textinput.TextEdit
import textinput.ThemeMode
import textinput.WidgetSettings
import types.DrawCallback
import units.PackedOffset
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

class SwitchingLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. Kinds 0 through 18 have their own cases, and every other
     * value, including 19, falls to the final widget-content registration branch.
     */
    val kind: Int
    /**
     * Captured values for the chosen kind. invoke casts them to that kind's expected types, so a
     * mismatch shows up as a ClassCastException when the lambda runs, not when it is built.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds the kind-1 variant, which rescales a size by the animation's current value and stores
     * the result in the holder.
     */
    constructor(r3: ScaleHost, v0: TransitionAnimation, y: ValueHolder<*>) : this(1, v0, y)

    /**
     * Runs as the kind-8 callback. While holding the monitor of helper.source, it passes a
     * cacheable result to the target's l together with the request; otherwise it passes only the
     * request to m. It discards whatever those calls return and always returns Unit.
     */
    private fun cacheFontResult(arg: Any?): Any? {
        val helper = first as ServiceHelper
        val request = second as FontRequest
        val v = arg as FontResult
        synchronized(helper.source as FlagSupplier) {
            if (v.isCacheable()) {
                val v1 = (helper.target as HL).l(request, v)
            } else {
                val v1 = (helper.target as HL).m(request)
            }
        }
        return Unit
    }

    /**
     * Kind-13 effect: adds the view to both per-tab sets kept by AdRequestGate and returns a
     * kind-14 DisposeAction that carries the same tab and view.
     */
    private fun registerAdView(arg: Any?): Any? {
        val tab = first as Tab
        val view = second as View
        val h = arg as EffectScope
        val lock = AdRequestGate.lock
        // The map lookups, the emptiness check, the clear and both adds all happen under one lock,
        // so another registration can never slip in between the check and the clear.
        synchronized(AdRequestGate.lock) {
            val sourceMap = AdRequestGate.sourceSets
            var sourceSet = sourceMap[tab]
            if (sourceSet == null) {
                // Each tab's set is created on first use and backed by a WeakHashMap, so being in
                // the set alone does not keep a view reachable.
                sourceSet = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                sourceMap[tab] = sourceSet
            }
            val set = sourceSet as MutableSet<Any?>
            val fallbackMap = AdRequestGate.fallbackSets
            var fallbackSet = fallbackMap[tab]
            if (fallbackSet == null) {
                fallbackSet = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                fallbackMap[tab] = fallbackSet
            }
            val set1 = fallbackSet as MutableSet<Any?>
            // The first view registered for a tab resets the fallback set
            if (set.isEmpty()) {
                set1.clear()
            }
            // Example: a tab has no source views and a fallback set that still holds view A.
            // Registering B clears A, leaving both sets holding only B. Registering C while B is
            // present then adds C to both sets without clearing.
            set.add(view)
            set1.add(view)
        }
        return DisposeAction(14, tab, view)
    }

    /**
     * Dispatches on kind. Each branch casts arg, first and second to its own expected types and
     * returns Unit, a computed value, or a disposable handle.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyList = arg as LazyListScope2
                val items = first as List<*>
                val size = items.size
                val itemList = CallbackDispatcher(items, 5)
                val state = second as ValueHolder<*>
                val d = ListItemLambda(items, state, 0)
                val c = ComposableBlock(d, true, 802480018)
                (lazyList as ItemsComposable).items(size, null, itemList, c)
                return Unit
            }
            1 -> {
                val size = arg as Size2
                // The scale is read from the animation's current value on every call, so repeated
                // calls track the animation as it runs.
                val scale = ((first as TransitionAnimation).animatedValue.value as Number).toFloat()
                // Size2 packs the width's float bits in the high 32 bits and the height's in the
                // low 32. Example: a 100×50 size with scale 0.5 gives f2 = 50 and f3 = 25.
                val f2 = Float.fromBits((size.packed shr 32).toInt()) * scale
                val f3 = Float.fromBits((size.packed and 0xffffffffL).toInt()) * scale
                val state = second as ValueHolder<Any?>
                // The holder is written only when at least one scaled dimension differs from the
                // stored size, so an unchanged size never causes a new assignment.
                if (Float.fromBits(((state.value as Size2).packed shr 32).toInt()) != f2 ||
                    Float.fromBits(((state.value as Size2).packed and 0xffffffffL).toInt()) != f3) {
                    val l1 = f2.toRawBits().toLong()
                    // The low half is masked because toLong sign-extends. A height whose raw bits
                    // have the sign bit set would otherwise fill the high 32 bits with ones and
                    // overwrite the width.
                    val l2 = (0xffffffffL and f3.toRawBits().toLong()) or (l1 shl 32)
                    state.value = Size2(l2)
                }
                return Unit
            }
            2 -> {
                val drawScope = arg as DrawCacheScope
                // The outline is built here once, from the cache's size and layout direction; the
                // kind-3 callback created below reuses it on every draw.
                val c2 = drawScope.cacheParams.size()
                val layoutDirection = drawScope.cacheParams.layoutDirection
                val outline = (first as OutlineShape).createOutline_Pq9zytI(c2, layoutDirection, drawScope)
                val p3 = second as ColorSource
                // Wraps the outline and the color source in a kind-3 instance. That instance asks
                // the ColorSource for the color each time it draws, rather than holding a fixed
                // color.
                val b = SwitchingLambda(3, outline, p3)
                return drawScope.drawBehind(DrawCallback(1, b))
            }
            3 -> {
                val e = arg as DrawingScope
                val a = (second as ColorSource).color()
                drawShapeOutline(e, first as ShapeOutline, a)
                return Unit
            }
            4 -> {
                val j = arg as LazySelectConfig
                // Fixed list settings. labelProvider and itemContent wrap the captured function
                // and palette in new objects each time this branch runs.
                j.itemSize = 65
                j.spacing = 20.0f
                j.visibleCount = 10
                j.columns = 1
                val k = first as Function1<*, *>
                j.labelProvider = ItemLabeler(7, k)
                val m = second as Palette
                val d = WidgetContentLambda(m, 1)
                j.itemContent = ComposableBlock(d, true, 980891430)
                return Unit
            }
            5 -> {
                (first as ReadRecorder).recordRead(arg)
                val l = second as ObjectSet?
                if (l != null) {
                    l.add(arg)
                }
                return Unit
            }
            6 -> {
                // Records why the runner stopped and moves its state flow to ShutDown. Both steps
                // happen under stateLock, so closeCause is already set when the state changes.
                val a0 = first as CompositionRunner
                var e1 = second as Throwable?
                var e2 = arg as Throwable?
                synchronized(a0.stateLock) {
                    // Cancellation is not reported as a suppressed cause
                    if (e1 != null) {
                        // Example: second holds an IllegalStateException and arg is a
                        // CancellationException, so the cancellation is dropped and closeCause is
                        // the IllegalStateException alone. If arg were an IOException, it would be
                        // attached to it as suppressed instead.
                        if (e2 != null) {
                            if (e2 is CancellationException) {
                                e2 = null
                            }
                            if (e2 != null) {
                                ColorUtils.attachSuppressed(e1, e2)
                            }
                        }
                    } else {
                        // With no stored cause, arg is ignored even when non-null, and closeCause
                        // becomes null.
                        e1 = null
                    }
                    a0.closeCause = e1
                    val w = a0.stateFlow
                    val u0 = RunnerState.ShutDown
                    w.updateState(null, u0)
                }
                return Unit
            }
            7 -> {
                // Resolves a typeface for the request. FontList families go through style and
                // weight matching plus cache-aware loading. Every other family reaches the
                // platform lookup further down. arg is the callback handed to any asynchronous
                // load.
                val w = first as FontResolver
                val request = second as FontRequest
                val k = arg as Function1<*, *>
                val registry = w.listAdapter
                val loader = w.loader
                val fallback = w.fallback
                val a1 = request.family
                var result: Any?
                if (a1 is FontList) {
                    var list: List<Any?> = a1.fonts
                    val weight = request.weight
                    val style = request.style
                    val size = list.size
                    // The first pass keeps entries whose weight and style both equal the
                    // request's.
                    var matches = ArrayList<Any?>(size)
                    val size1 = list.size
                    for (idx in 0 until size1) {
                        val item = list[idx]
                        val t = item as FontEntry
                        if (t.weight() == weight && t.style() == style) {
                            matches.add(item)
                        }
                    }
                    // No exact match: fall back to the nearest available weight
                    if (matches.isEmpty()) {
                        val size2 = list.size
                        val styleMatches = ArrayList<Any?>(size2)
                        val size3 = list.size
                        for (idx in 0 until size3) {
                            val item = list[idx]
                            if ((item as FontEntry).style() == style) {
                                styleMatches.add(item)
                            }
                        }
                        // If some entries share the requested style, the nearest-weight search is
                        // limited to them; otherwise it runs over the whole list. Style therefore
                        // takes priority over weight.
                        if (!styleMatches.isEmpty()) {
                            list = styleMatches
                        }
                        // The search strategy depends on where the requested weight falls: below
                        // LOWER_BOUND, above UPPER_BOUND, or between them.
                        val a2 = weight.compareWeight(Weight.LOWER_BOUND)
                        val targetWeight = weight.value
                        // Weight below LOWER_BOUND: prefers the heaviest entry lighter than the
                        // target and falls back to the lightest heavier one. Example: entries at
                        // 100 and 300 with target 200 give lower = 100 and upper = 300, so the 100
                        // entries are kept.
                        if (a2 < 0) {
                            val size4 = list.size
                            var lower: Weight? = null
                            var upper: Weight? = null
                            for (i1 in 0 until size4) {
                                val candidate = (list[i1] as FontEntry).weight()
                                val cmp = candidate.value.compareTo(targetWeight)
                                val candWeight = candidate.value
                                if (cmp < 0) {
                                    if (lower == null || candWeight.compareTo(lower.value) > 0) {
                                        lower = candidate
                                    }
                                } else {
                                    // This test is reached only when the candidate is not below
                                    // the target, so it is true just for an exact match. Both
                                    // bounds then point at that entry and the scan stops.
                                    if (candWeight.compareTo(targetWeight) <= 0) {
                                        lower = candidate
                                        upper = lower
                                        break
                                    }
                                    if (upper == null || candWeight.compareTo(upper.value) < 0) {
                                        upper = candidate
                                    }
                                }
                            }
                            // The heavier neighbor is used only when nothing lighter exists.
                            if (lower == null) {
                                lower = upper
                            }
                            val size5 = list.size
                            matches = ArrayList<Any?>(size5)
                            val size6 = list.size
                            // Matching uses Weight equality, so every entry at the chosen weight
                            // is kept, not just the first one found.
                            for (i1 in 0 until size6) {
                                val item = list[i1]
                                if ((item as FontEntry).weight() == lower) {
                                    matches.add(item)
                                }
                            }
                        } else {
                            val h0 = Weight.UPPER_BOUND
                            // Weight above UPPER_BOUND: the same scan, but the heavier neighbor
                            // wins whenever one exists. Example: entries at 100 and 300 with
                            // target 200 keep the 300 entries.
                            if (weight.compareWeight(h0) > 0) {
                                val size4 = list.size
                                var lower: Weight? = null
                                var upper: Weight? = null
                                for (i1 in 0 until size4) {
                                    val candidate = (list[i1] as FontEntry).weight()
                                    val cmp = candidate.value.compareTo(targetWeight)
                                    val candWeight = candidate.value
                                    if (cmp < 0) {
                                        if (lower == null || candWeight.compareTo(lower.value) > 0) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candWeight.compareTo(targetWeight) <= 0) {
                                            lower = candidate
                                            upper = lower
                                            break
                                        }
                                        if (upper == null || candWeight.compareTo(upper.value) < 0) {
                                            upper = candidate
                                        }
                                    }
                                }
                                if (upper != null) {
                                    lower = upper
                                }
                                val size5 = list.size
                                matches = ArrayList<Any?>(size5)
                                val size6 = list.size
                                for (i1 in 0 until size6) {
                                    val item = list[i1]
                                    if ((item as FontEntry).weight() == lower) {
                                        matches.add(item)
                                    }
                                }
                            } else {
                                // Between the bounds: the scan first considers only entries at or
                                // below UPPER_BOUND. It prefers the lightest one at or above the
                                // target and otherwise takes the heaviest one below it.
                                val size4 = list.size
                                var lower: Weight? = null
                                var upper: Weight? = null
                                for (i1 in 0 until size4) {
                                    val candidate = (list[i1] as FontEntry).weight()
                                    if (candidate.value.compareTo(h0.value) <= 0) {
                                        val cmp = candidate.value.compareTo(targetWeight)
                                        val candWeight = candidate.value
                                        if (cmp < 0) {
                                            if (lower == null || candWeight.compareTo(lower.value) > 0) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candWeight.compareTo(targetWeight) <= 0) {
                                                lower = candidate
                                                upper = lower
                                                break
                                            }
                                            if (upper == null || candWeight.compareTo(upper.value) < 0) {
                                                upper = candidate
                                            }
                                        }
                                    }
                                }
                                if (upper != null) {
                                    lower = upper
                                }
                                val size5 = list.size
                                matches = ArrayList<Any?>(size5)
                                val size6 = list.size
                                for (i1 in 0 until size6) {
                                    val item = list[i1]
                                    if ((item as FontEntry).weight() == lower) {
                                        matches.add(item)
                                    }
                                }
                                // matches is empty here only if no entry lies at or below
                                // UPPER_BOUND, or the list is empty. The scan then repeats over
                                // entries at or above UPPER_BOUND, again preferring the nearest
                                // heavier weight.
                                if (matches.isEmpty()) {
                                    val normal = Weight.UPPER_BOUND
                                    val size7 = list.size
                                    var lower2: Weight? = null
                                    var upper2: Weight? = null
                                    for (i1 in 0 until size7) {
                                        val candidate = (list[i1] as FontEntry).weight()
                                        if (normal == null || candidate.value.compareTo(normal.value) >= 0) {
                                            val cmp = candidate.value.compareTo(targetWeight)
                                            val candWeight = candidate.value
                                            if (cmp < 0) {
                                                if (lower2 == null || candWeight.compareTo(lower2.value) > 0) {
                                                    lower2 = candidate
                                                }
                                            } else {
                                                if (candWeight.compareTo(targetWeight) <= 0) {
                                                    lower2 = candidate
                                                    upper2 = lower2
                                                    break
                                                }
                                                if (upper2 == null || candWeight.compareTo(upper2.value) < 0) {
                                                    upper2 = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upper2 != null) {
                                        lower2 = upper2
                                    }
                                    val size8 = list.size
                                    matches = ArrayList<Any?>(size8)
                                    val size9 = list.size
                                    for (i1 in 0 until size9) {
                                        val item = list[i1]
                                        if ((item as FontEntry).weight() == lower2) {
                                            matches.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Walks the matches in order until one yields a typeface. Entries that can
                    // only load later are collected into pending for an asynchronous pass.
                    val a2Family = registry.cache
                    val size2 = matches.size
                    var i = 0
                    var pending: MutableList<Any?>? = null
                    while (true) {
                        val step: Pair<*, *>
                        if (i < size2) {
                            val t = matches[i] as FontEntry
                            // loadingStrategy 0 loads now and falls back on failure, 1 loads now
                            // but skips a failing entry, and 2 uses only an existing cache entry.
                            // Any other value throws.
                            val sourceType = t.loadingStrategy()
                            if (sourceType != 0) {
                                if (sourceType == 1) {
                                    val helper = a2Family.lock as FlagSupplier
                                    var cached: Any?
                                    cached = run found@{
                                        synchronized(helper) {
                                            val key = CacheKey(t)
                                            var n = (a2Family.recent as HL).h(key) as CacheEntry?
                                            if (n == null) {
                                                n = (a2Family.permanent as ObjectMap).get(key) as CacheEntry?
                                            }
                                            if (n != null) {
                                                return@found n.value
                                            }
                                        }
                                        // The load runs outside the lock. A thrown exception
                                        // becomes null, and the outcome, null included, is passed
                                        // to TypefaceCache.store along with the entry and loader.
                                        val loaded = runCatching { loader.load(t) }.getOrNull()
                                        TypefaceCache.store(a2Family, t, loader, loaded)
                                        loaded
                                    }
                                    // A null from the cache or from a failed load moves on to the
                                    // next match, and this entry is not added to pending.
                                    if (cached == null) {
                                        i++
                                        continue
                                    }
                                    // The styled typeface is paired with the pending list
                                    // collected so far. That list decides below whether the result
                                    // is ready or asynchronous.
                                    val o3 = Utils.createTypefaceStyled(request.synthesis, cached, t, request.weight, request.style)
                                    step = Pair(pending, o3)
                                } else {
                                    if (sourceType != 2) {
                                        val s = "Unknown font type " + t
                                        throw IllegalStateException(s)
                                    }
                                    val key = CacheKey(t)
                                    var n: CacheEntry?
                                    synchronized(a2Family.lock as FlagSupplier) {
                                        n = (a2Family.recent as HL).h(key) as CacheEntry?
                                        if (n == null) {
                                            n = (a2Family.permanent as ObjectMap).get(key) as CacheEntry?
                                        }
                                    }
                                    // For strategy 2, a cache miss never loads synchronously: the
                                    // entry is queued and the scan moves on. An earlier miss
                                    // followed by a later hit therefore passes the hit's typeface
                                    // to the asynchronous load as its starting value.
                                    if (n == null) {
                                        if (pending == null) {
                                            pending = ListUtils.mutableListFrom(arrayOf(t))
                                        } else {
                                            pending.add(t)
                                        }
                                        i++
                                        continue
                                    }
                                    val a4 = n!!.value
                                    // A cached null value means this entry already failed to load,
                                    // so it is skipped and not queued.
                                    if (a4 == null) {
                                        i++
                                        continue
                                    }
                                    val o3 = Utils.createTypefaceStyled(request.synthesis, a4, t, request.weight, request.style)
                                    step = Pair(pending, o3)
                                }
                            } else {
                                val helper = a2Family.lock as FlagSupplier
                                var a4: Any?
                                a4 = run found@{
                                    synchronized(helper) {
                                        val key = CacheKey(t)
                                        var n = (a2Family.recent as HL).h(key) as CacheEntry?
                                        if (n == null) {
                                            n = (a2Family.permanent as ObjectMap).get(key) as CacheEntry?
                                        }
                                        if (n != null) {
                                            return@found n.value
                                        }
                                    }
                                    // For strategy 0, a failed load is replaced by the request's
                                    // fallback typeface, and that replacement is what gets stored.
                                    val loaded = try {
                                        loader.load(t)
                                    } catch (e1: Exception) {
                                        fallback.invoke(request)
                                    }
                                    TypefaceCache.store(a2Family, t, loader, loaded)
                                    loaded
                                }
                                // A null from the cache also falls back, so strategy 0 always
                                // produces a step and ends the loop.
                                val o3 = if (a4 == null) fallback.invoke(request) else a4
                                val o5 = Utils.createTypefaceStyled(request.synthesis, o3, t, request.weight, request.style)
                                step = Pair(pending, o5)
                            }
                        } else {
                            // All matches are exhausted: the fallback typeface is used unstyled,
                            // together with any pending entries.
                            val o3 = fallback.invoke(request)
                            step = Pair(pending, o3)
                        }
                        val list3 = step.first as List<Any?>?
                        val o3 = step.second
                        // With no pending entries, the typeface is final.
                        if (list3 == null) {
                            result = ReadyResult(o3, true)
                            break
                        }
                        // Remaining fonts are loaded asynchronously
                        val a3 = registry.cache
                        // Pending entries start loading in the registry's scope with
                        // LaunchMode.UNDISPATCHED, and o3 is their starting typeface. The caller
                        // receives an AsyncResult around the same PendingFontLoad, which also
                        // holds arg's callback.
                        val m = PendingFontLoad(list3, o3, request, a3, k, loader)
                        CoroutineUtils.launchTask(registry.scope, null, LaunchMode.UNDISPATCHED, FontLoadTask(m, null), 1)
                        result = AsyncResult(m)
                        break
                    }
                } else {
                    result = null
                }
                // For non-FontList families: null or DefaultFamily use the platform default for
                // the weight and style, NamedFamily uses a named lookup, and LoadedFamily uses its
                // held typeface. Any other family throws.
                if (result == null) {
                    val observer = w.platformAdapter
                    val a2 = request.family
                    val resolver = observer.platformFonts as PlatformFonts
                    val c4 = request.style
                    val b1 = request.weight
                    val u: ReadyResult?
                    run found@{
                        val typeface: Typeface
                        if (a2 != null && a2 !is DefaultFamily) {
                            if (a2 is NamedFamily) {
                                typeface = resolver.namedTypeface(a2, b1, c4)
                            } else {
                                if (a2 !is LoadedFamily) {
                                    u = null
                                    return@found
                                }
                                typeface = (a2.holder.typeface) as Typeface
                            }
                        } else {
                            typeface = resolver.defaultTypeface(b1, c4)
                        }
                        u = ReadyResult(typeface, true)
                    }
                    if (u == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = u
                }
                return result
            }
            8 -> return cacheFontResult(arg)
            9 -> {
                // Both floats are truncated to Int and packed, first in the high half and second
                // in the low half. Example: 3.7 and -2.2 become 3 and -2, packed as
                // 0x00000003FFFFFFFE; the mask keeps the sign extension of -2 out of the high
                // half.
                val i = (first as FloatHolder).floatValue().toInt()
                val l1 = (0xffffffffL and (second as FloatHolder).floatValue().toInt().toLong()) or (i.toLong() shl 32)
                return PackedOffset(l1)
            }
            10 -> {
                val l1 = second as EventHandler
                // Attaches a new observer for the handler to the owner's lifecycle. The returned
                // kind-13 DisposeAction carries that owner and that observer.
                val a = EventObserver(l1, 2)
                val z = first as LifecycleOwner
                z.lifecycle.addObserver(a)
                return DisposeAction(13, z, a)
            }
            11 -> {
                val i0 = arg as PlacementContext
                val h = second as LayerSpec
                val z = LayerBlock(h, 0)
                // Places the captured item at the origin of the placement context, inside a layer
                // block built around the captured LayerSpec.
                PlacementContext.placeLayered(i0, first as MeasuredItem, 0, 0, z, 4)
                return Unit
            }
            12 -> {
                val g = arg as TextEdit
                // Formats one edit command as a log line. The command that is the same instance
                // (===) as first gets the " > " marker; all others get three spaces, so the lines
                // stay aligned.
                val builder = HashCombiner.newBuilder(if ((first as TextEdit) === g) " > " else "   ")
                second as CommandLog
                val s: String
                val builder1: StringBuilder
                val b1: Int
                // Text commands log only the text length and the cursor position, never the text
                // itself. finishWith receives the builder, the cursor position and ')' to complete
                // the entry.
                if (g is CommitText) {
                    builder1 = StringBuilder("CommitTextCommand(text.length=")
                    val a = g as CommitText
                    builder1.append(a.text.content.length)
                    builder1.append(", newCursorPosition=")
                    b1 = a.cursorPosition
                    s = ResultUtils.finishWith(builder1, b1, ')')
                } else if (g !is WidgetSettings) {
                    if (g is ThemeMode) {
                        s = g.toString()
                    } else if (g is DeleteCommand) {
                        s = g.toString()
                    } else if (g is CodePointDeleteCommand) {
                        s = g.toString()
                    } else if (g is CursorCommand) {
                        s = g.toString()
                    } else if (g is PageableCompanion) {
                        // These two command types are logged under fixed names rather than through
                        // toString.
                        s = "FinishComposingTextCommand()"
                    } else if (g is ClearAllCommand) {
                        s = "DeleteAllCommand()"
                    } else {
                        // simpleName is null for anonymous classes, and those get the placeholder
                        // name instead.
                        val s1 = g::class.simpleName
                        s = "Unknown EditCommand: ".plus(s1 ?: "{anonymous EditCommand}")
                    }
                } else {
                    builder1 = StringBuilder("SetComposingTextCommand(text.length=")
                    val sc = g as WidgetSettings
                    builder1.append(sc.text.content.length)
                    builder1.append(", newCursorPosition=")
                    b1 = sc.cursorPosition
                    s = ResultUtils.finishWith(builder1, b1, ')')
                }
                return builder.append(s).toString()
            }
            13 -> return registerAdView(arg)
            14 -> {
                // Adds the node and marks the state active. The returned kind-15 DisposeAction
                // holds the same state and node.
                val h = arg as EffectScope
                val i = first as AnimatableState
                val a = i.nodes
                val f = second as AnimationNode
                a.add(f)
                val b1 = true
                i.active.value = b1
                return DisposeAction(15, i, f)
            }
            15 -> {
                val h = arg as EffectScope
                val mode = LaunchMode.UNDISPATCHED
                val x = second as StateTransition
                // Launches the transition job in the captured scope with LaunchMode.UNDISPATCHED;
                // EmptyHandle(5) is returned as the disposal handle.
                val w0 = TransitionJob(x, null)
                CoroutineUtils.launchTask(first as TaskScope, null, mode, w0, 1)
                return EmptyHandle(5)
            }
            16 -> {
                val h = arg as EffectScope
                val x = first as StateTransition
                // Adds the second transition as a child of the first. The returned kind-16
                // DisposeAction carries both transitions.
                val list = x.children
                val x1 = second as StateTransition
                list.add(x1)
                return DisposeAction(16, x, x1)
            }
            17 -> {
                val h = arg as EffectScope
                // Changes nothing when it runs; only the returned kind-17 DisposeAction carries
                // the transition and the handle.
                val x = first as StateTransition
                val s = second as TransitionHandle
                return DisposeAction(17, x, s)
            }
            18 -> {
                val h = arg as EffectScope
                val x = first as StateTransition
                // Adds the animation to the transition's list. The returned kind-18 DisposeAction
                // carries the transition and that animation.
                val list = x.animations
                val v = second as TransitionAnimation
                list.add(v)
                return DisposeAction(18, x, v)
            }
            else -> {
                // Handles kind 19 and any unlisted kind: registers the content definition with the
                // view model's content and returns a DisposableEffectHandle built from the view
                // model.
                val b = first as WidgetViewModel
                b.content.register(second as WidgetContentDefinition)
                return DisposableEffectHandle(b, 15)
            }
        }
    }
}
