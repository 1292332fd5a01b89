/*
 * Holds two untyped slots, source and target, and gives them meaning per use. Each constructor
 * fills them differently, and each method casts them to the types it expects. Several jobs share
 * the class: finding transport backends from service metadata, looking up string resources by
 * name, keeping synchronized nested flag maps, writing message extension fields in number order,
 * computing pager snap offsets, handling failed trigger registrations, resolving the token-request
 * package and caching per-class lookups. Call a method only on an instance built by the matching
 * constructor, or the casts throw ClassCastException.
 */
package profileinstaller

import A.L_2
import B0.m_2
import Bc.k_2
import C0.y_2
import D.l
import K.f0
import K.g0
import K.s0_2
import V7.q_2
import app.coroutine.B_2
import app.coroutine.o0_2
import app.coroutine.v0_2
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.datastore.preferences.protobuf.d0
import b6.z_2
import c1.P_2
import c1.p0_2
import c1.q0_2
import colors.ColorMath
import colors.SwatchFilter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.ads.HL
import com.google.android.gms.internal.ads.w1_2
import e1.H_2
import h3.U0_2
import profileinstaller.c_2
import profileinstaller.h_2
import profileinstaller.i_2
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.o_2
import p0.k0_2
import pe.m0_2
import q6.I_2
import q6.J_2
import q6.O_2
import qd.K_2
import app.ads4.A_2
import app.ads4.H0_2
import app.ads4.h0_2
import app.ads4.l1_2
import app.ads4.w_2
import app.ads4.x0_2
import y.D0_2
import y.n_2
import y.s_2

/**
 * Each interface method reads source and target through its own casts, so one instance can serve
 * only the interfaces that match how it was constructed.
 */
class ServiceHelper : m_2, l, X7.b_2, y6.d_2, p0_2, U0_2, U5.a_2, m0_2, J_2, tf.g_2 {
    /**
     * The type depends on the constructor. getBackendFactory, animateOffset and writeUntil replace
     * target after construction, and animateOffset replaces source as well.
     */
    var source: Any? = null
    var target: Any? = null

    companion object {
        var sInstance: ServiceHelper? = null


        /**
         * A null or empty tag and any tag longer than 100 characters are rejected; a tag of
         * exactly 100 characters passes, 101 throws.
         */
        fun validateTag(tag: String?) {
            if (TextUtils.isEmpty(tag)) {
                throw IllegalArgumentException("Must provide a valid tag.")
            } else if (100 < tag!!.length) {
                throw IllegalArgumentException("Tag is larger than max permissible tag length (100)")
            }
        }
    }

    // The kind selects which pair of values this instance holds.
    constructor(kind: Int) {
        // Kind 16 gives two empty insertion-ordered maps, 22 two fresh objects, and 24 leaves
        // source null while the target object gets a reference to this instance. Any other kind
        // also leaves source null.
        when (kind) {
            16 -> {
                source = LinkedHashMap<Any?, Any?>()
                target = LinkedHashMap<Any?, Any?>()
            }
            22 -> {
                source = w_2(24)
                target = HL(16)
            }
            24 -> {
                target = SwatchFilter(this, 1)
            }
            else -> {
                // The target is built from the converter, a starting value of 0.0f, the
                // converter's result for that value and Long.MIN_VALUE for both long arguments.
                val converter: D0_2 = y.e_2.j
                val initialValue: Float = 0.0f
                target = n_2(converter, initialValue, converter.a.invoke(initialValue) as s_2, Long.MIN_VALUE,
                    Long.MIN_VALUE, false)
            }
        }
    }

    constructor(kind: Int, factory: k_2) {
        // Both branches start target as an empty ConcurrentHashMap, which y0 uses as its cache,
        // and keep the factory in source for y0 to call on a miss.
        when (kind) {
            19 -> {
                source = factory
                target = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                // Casting to o_2 throws ClassCastException at construction when the factory has a
                // different type; kind 19 stores it unchecked.
                source = factory as o_2
                target = ConcurrentHashMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context, kind: Int) {
        // Kind 11 stores the Resources and a resource package name for getString. Kind 17 uses a
        // process-wide shared object for target. Any other kind keeps the context, for
        // getBackendFactory, getOrCreateService and checkTaskService, plus a map for the flag
        // methods.
        when (kind) {
            11 -> {
                z_2.h(context)
                val resources = context.resources
                source = resources
                target = resources.getResourcePackageName(2131820633)
            }
            17 -> {
                val availability = Y5.f_2.b
                source = m6.h_2(context, availability)
                // The check and the creation run under the class lock, so concurrent callers
                // create at most one shared instance. It is built from the application context,
                // not the passed context.
                target = synchronized(m6.f_2::class.java) {
                    if (m6.f_2.E == null) {
                        m6.f_2.E = m6.f_2(context.applicationContext)
                    }
                    m6.f_2.E
                }
            }
            else -> {
                target = v.e_2(0)
                source = context
            }
        }
    }

    constructor(value: Any?) {
        source = value
        target = null
    }

    constructor(first: Any?, second: Any?) {
        source = first
        target = second
    }

    /**
     * The arguments are stored in the reverse order of the two-argument constructor; the Boolean
     * only selects this overload.
     */
    constructor(targetValue: Any?, sourceValue: Any?, swapped: Boolean) {
        target = targetValue
        source = sourceValue
    }

    // Starts iterating over the extension fields of the message.
    constructor(message: qd.k_2) {
        // source keeps the iterator and target holds the current entry. With no extensions, target
        // stays null, and writeUntil then returns at once.
        val extensions = message.A
        val iterator = (extensions.a.entries as d0).iterator()
        source = iterator
        if (iterator.hasNext()) {
            target = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Both slots stay null until assigned.
     */
    constructor()

    /**
     * Locks this instance so that the read, the removal and the group cleanup happen as one step
     * for the other flag methods.
     */
    fun removeEntry(key: String, group: String) {
        synchronized(this) {
            val map = target as v.e_2
            val flag = map.get(group) as MutableMap<Any?, Any?>?
            if (flag != null && flag.remove(key) != null && flag.isEmpty()) {
                // A group is dropped once its last key is removed. For example, removing "a" from
                // group "g" holding only {"a"} makes hasKey("g") false.
                map.remove(group)
            }
        }
    }

    /**
     * Only outer keys are tested, so the argument is a group name, not a key inside a group.
     */
    fun hasKey(key: String): Boolean {
        synchronized(this) {
            return (target as v.e_2).containsKey(key)
        }
    }

    /**
     * Both a missing group or key and a stored false return false, so callers cannot tell them
     * apart.
     */
    fun getFlag(key: String, group: String): Boolean {
        synchronized(this) {
            val map = target as v.e_2
            val flag = map.get(group) as Map<String, Boolean>?
            if (flag != null) {
                val bool = flag.get(key)
                if (bool != null) {
                    return bool
                }
            }
            return false
        }
    }

    /**
     * Builds the result from the application held by source and the options produced by target.
     */
    override fun a(): Any {
        val application = (source as K4.k_2).B as Application
        val options = (target as I_2).a() as q6.d_2
        return O_2(application, options)
    }

    /**
     * When a node state exists for target, source.d(state, false) runs before source.f(target)
     * produces the result; otherwise only f runs.
     */
    override fun b(): q0_2 {
        val nodeState = findNodeState()
        val subcompositions = source as P_2
        if (nodeState != null) {
            subcompositions.d(nodeState, false)
        }
        return subcompositions.f(target)
    }

    override fun c(scope: B0.c_2, value: Any?): Any? {
        return (source as Bc.n_2).invoke(scope, value)
    }

    /**
     * Nothing happens unless a node state exists and its f is non-null.
     */
    override fun cancel() {
        val nodeState = findNodeState()
        if ((nodeState?.f) != null) {
            P_2.c(source as P_2, target)
        }
    }

    override fun d() {
        (target as h3.O_2).c.x(true)
    }

    /**
     * Takes the task from source and returns the task chained to a continuation built from this
     * instance with tag 5.
     */
    override fun e(): y6.o_2 {
        val task = (source as m6.h_2).e()
        val continuation = l2.g_2(this, 5)
        return task.e(y6.j_2.a, continuation)
    }

    /**
     * Removes the object in source from the C map of target; the task argument is not read.
     */
    override fun f(task: y6.o_2) {
        ((target as o4.c_2).C as MutableMap<Any?, Any?>).remove(source as y6.i_2)
    }

    /**
     * Returns true without work when there is no composition or its c() already reports true.
     * Otherwise it runs e(shouldPause) inside a snapshot made from the current one.
     */
    override fun g(shouldPause: s0_2): Boolean {
        val nodeState = findNodeState()
        var readObserver: k_2? = null
        val composition: k0_2? = nodeState?.f
        if (composition != null && !composition.c()) {
            val subcompositions = source as P_2
            val previous = y_2.e()
            if (previous != null) {
                readObserver = previous.e()
            }
            val snapshot = y_2.h(previous)
            // R on the root is set only for the duration of composition.e; the outcome of e is the
            // return value.
            val isComplete = try {
                val root: H_2 = subcompositions.A
                root.R = true
                val result = composition.e(shouldPause)
                root.R = false
                result
            } finally {
                // The previous snapshot and its read observer are restored even when e throws.
                y_2.k(previous, snapshot, readObserver)
            }
            return isComplete
        }
        return true
    }

    /**
     * Combines the context and the dispatcher from the two providers with fixed helper objects
     * into one built value.
     */
    override fun get(): Any {
        val context = (source as X7.c_2).get() as Context
        val dispatcher = (target as X7.c_2).get() as qc.i_2
        return q_2.b(Y7.k_2.A, rd.e_2(U8.g_2(13), 8), B_2.c(dispatcher), Fa.f_2(context, 7))
    }

    /**
     * The callback and the response are handed to target's executor A, so the work runs there
     * rather than on the calling thread; tag 15 marks the response case.
     */
    override fun h(call: tf.d_2, response: tf.P_2) {
        (target as tf.n_2).A.execute(B2.m_2(this, source as tf.g_2, response, 15))
    }

    /**
     * Works in whole pages of page size plus spacing, taken from the pager in source. The result
     * carries the sign of velocity times the nonnegative part of |picked page − startPage| ×
     * pageSizeWithSpacing − pageSizeWithSpacing.
     */
    override fun i(velocity: Float, decayOffset: Float): Float {
        val pagerState = source as M.c_2
        val pageSize = pagerState.n()
        val pageSizeWithSpacing = (pagerState.p.value as M.y_2).c + pageSize
        // A zero page span would make the division below produce an infinite quotient, so the
        // method returns 0 first.
        if (pageSizeWithSpacing == 0) {
            return 0.0f
        }
        val startPage: Int
        // Negative velocity counts from the page after the current one. For example, with e = 3
        // and velocity −1, startPage is 4.
        if (velocity < 0.0f) {
            startPage = pagerState.e + 1
        } else {
            startPage = pagerState.e
        }
        // The quotient is truncated toward zero. With decayOffset 250, a page of 100 and spacing
        // 20 (span 120), 250/120 gives 2, so targetPage is 4 + 2 = 6.
        val targetPage = (decayOffset / pageSizeWithSpacing).toInt() + startPage
        val pageCount = pagerState.m()
        var approach = 0
        val clampedTarget = qc.f_2.l(targetPage, 0, pageCount)
        pagerState.n()
        val spacing = (pagerState.p.value as M.y_2).c
        val start = startPage.toLong()
        val step: Long = 1
        val lower = start - step
        val upper = start + step
        // The bounds are start − 1 and start + 1, kept within 0 and Int.MAX_VALUE before the toInt
        // conversion so they cannot wrap.
        val distance = Math.abs((qc.f_2.l(qc.f_2.l(clampedTarget, (if (lower < 0L) 0L else lower).toInt(),
            (if (upper > 2147483647L) 2147483647L else upper).toInt()), 0, pagerState.m()) - startPage)
                * pageSizeWithSpacing) - pageSizeWithSpacing
        if (distance >= 0) {
            approach = distance
        }
        // Zero is returned directly. Otherwise Math.signum makes the result negative for negative
        // velocity and zero for zero velocity.
        if (approach == 0) {
            return approach.toFloat()
        }
        return Math.signum(velocity) * approach
    }

    /**
     * As in h, the work is posted to target's executor, here with the throwable and tag 16.
     */
    override fun j(call: tf.d_2, throwable: Throwable) {
        (target as tf.n_2).A.execute(B2.m_2(this, source as tf.g_2, throwable, 16))
    }

    /**
     * For each visible page, its offset j is taken as a distance. The largest distance at or below
     * zero becomes lowerBound and the smallest at or above zero becomes upperBound. For example,
     * offsets −40, 60 and 180 give −40 and 60.
     */
    override fun k(velocity: Float): Float {
        val pagerState = source as M.c_2
        val snapPosition = pagerState.l().n
        val visiblePages: Any = pagerState.l().a
        val size = (visiblePages as Collection<*>).size
        var upperBound = Float.POSITIVE_INFINITY
        var lowerBound = Float.NEGATIVE_INFINITY
        for (index in 0 until size) {
            val page = (visiblePages as List<*>).get(index) as M.i_2
            qc.f_2.t(pagerState.l())
            val layoutSize = pagerState.l().f
            val beforePadding = pagerState.l().d
            val afterPadding = pagerState.l().b
            val pageOffset = page.j
            pagerState.m()
            val distance = pageOffset.toFloat() - 0
            if (distance <= 0.0f && distance > lowerBound) {
                lowerBound = distance
            }
            if (distance >= 0.0f && distance < upperBound) {
                upperBound = distance
            }
        }
        // A side with no candidate copies the other side. With no visible pages at all, both
        // bounds end up at positive infinity.
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound
        }
        // When d() is false, both bounds become 0 if Ac.a_2.J holds for this velocity, else only
        // upperBound becomes 0. The c() check below then zeroes lowerBound, and also upperBound
        // unless J holds.
        if (!pagerState.d()) {
            if (Ac.a_2.J(pagerState, velocity)) {
                lowerBound = 0.0f
                upperBound = 0.0f
            } else {
                upperBound = 0.0f
            }
        }
        if (!pagerState.c()) {
            val isForward = Ac.a_2.J(pagerState, velocity)
            lowerBound = 0.0f
            if (!isForward) {
                upperBound = 0.0f
            }
        }
        val lower: Number = lowerBound
        val upper: Number = upperBound
        val lowerValue = lower.toFloat()
        val upperValue = upper.toFloat()
        // target picks the final offset from velocity and the two bounds. A value that is neither
        // bound nor 0 sends a message to F.b_2.c but is still used.
        val snapped = ((target as B.h_2).invoke(velocity, lowerValue, upperValue) as Number).toFloat()
        if (snapped != lowerValue && snapped != upperValue && snapped != 0.0f) {
            F.b_2.c("Final Snapping Offset Should Be one of " + lowerValue + ", " + upperValue + " or 0.0")
        }
        // An infinite pick, as in the no-visible-pages case, becomes 0.
        if (snapped == Float.POSITIVE_INFINITY || snapped == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return snapped
    }

    /**
     * Reports c() of the node's composition, or true when no node or composition exists.
     */
    override fun l(): Boolean {
        val nodeState = findNodeState()
        if (nodeState != null) {
            val composition: k0_2? = nodeState.f
            if (composition != null) {
                return composition.c()
            }
        }
        return true
    }

    // Reads the backend names from the service metadata once, then instantiates the backend registered for the name.
    fun getBackendFactory(name: String): CctBackendFactory? {
        // target is null only before the first call. The name-to-class map built here, even an
        // empty one, is cached in target, so the package manager is queried at most once per
        // instance.
        if ((target as Map<*, *>?) == null) {
            val context = source as Context
            val metadata: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    // Looks up the TransportBackendDiscovery service declared in this context's
                    // package and reads its metadata bundle.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<*, *>
            // Missing metadata gives an empty map, so every lookup on this instance then returns
            // null.
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.EMPTY_MAP
            } else {
                val classNames = HashMap<String, String>()
                // Only String values under keys starting with "backend:" count. Key "backend:a.B"
                // with value "cct, x ," maps "cct" and "x" to "a.B"; the blank part is skipped.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val backendName = part.trim()
                            if (!backendName.isEmpty()) {
                                // substring(8) strips the 8-character "backend:" prefix. A name
                                // listed under several keys maps to whichever key is processed
                                // last.
                                classNames.put(backendName, key.substring(8))
                            }
                        }
                    }
                }
                backends = classNames
            }
            target = backends
        }
        val className = (target as Map<*, *>).get(name) as String?
        if (className == null) {
            return null
        }
        // The class needs a no-argument constructor. Each listed reflection failure is logged and
        // falls through to return null.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        return null
    }

    /**
     * Passes target through source.J.g and, when that gives a node, passes the node through
     * source.F.g. A null at the first step gives null.
     */
    fun findNodeState(): c1.I_2? {
        val subcompositions = source as P_2
        val node = subcompositions.J.g(target) as H_2?
        if (node != null) {
            return subcompositions.F.g(node) as c1.I_2?
        }
        return null
    }

    /**
     * Needs an instance built with kind 11, so that source is Resources and target is the package
     * name.
     */
    fun getString(name: String): String? {
        val packageName = target as String?
        val resources = source as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string of that name exists, which is turned into null
        // instead of letting getString throw.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    // Sorts the failure into retriable, delayed retry or dropped and acts on it.
    fun onTriggerFailure(throwable: Throwable) {
        val service = target as H0_2
        service.N0()
        service.I = false
        val runtime = service.A_3 as h0_2
        val enabled = runtime.D.X0(null, A_2.T0)
        // category starts at 2, becomes 1 for IllegalStateException, a "garbage collected" message
        // or ServiceUnavailableException, and becomes 3 for a SecurityException whose message does
        // not end in READ_DEVICE_CONFIG. Disabled config or a null message keeps 2.
        var category = 2
        if (enabled) {
            val message = throwable.message
            service.N = false
            if (message != null) {
                if (throwable !is IllegalStateException && !message.contains("garbage collected")
                    && throwable.javaClass.simpleName != "ServiceUnavailableException") {
                    if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        category = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        service.N = true
                    }
                    category = 1
                }
            }
        }
        // After the decrement, 0 means retry later without delay, 1 means retry after a delay, and
        // 2 means drop the trigger.
        category--
        val trigger = source as l1_2
        val logger = runtime.F
        // The drop path records the trigger's URI source, resets J to 1 and calls m1.
        if (category != 0) {
            if (category != 1) {
                h0_2.g(logger)
                val appId = v6.P_2.V0(runtime.l().T0())
                logger.F.h(appId, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                saveUriSources()
                service.J = 1
                service.m1()
                return
            }
            // The trigger is queued again before the limit check, so it stays queued even when no
            // delayed retry is scheduled.
            service.l1().add(trigger)
            // Once J exceeds the configured limit, J resets to 1 and nothing is scheduled.
            if (service.J > (A_2.w0.a(null) as Int)) {
                service.J = 1
                h0_2.g(logger)
                val appId = v6.P_2.V0(runtime.l().T0())
                val error = v6.P_2.V0(throwable.toString())
                logger.I.h(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                return
            }
            h0_2.g(logger)
            val appId = v6.P_2.V0(runtime.l().T0())
            val delay = v6.P_2.V0(service.J.toString())
            val error = v6.P_2.V0(throwable.toString())
            logger.I.i("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
            val delaySeconds = service.J
            // The scheduled object is created once and reused for later delays.
            if (service.K == null) {
                service.K = x0_2(service, runtime, 1)
            }
            // J counts seconds and doubles after each schedule: 1 s, then 2 s, then 4 s, until the
            // limit check above resets it.
            service.K.b(delaySeconds * 1000L)
            val current = service.J
            service.J = current + current
            return
        }
        // The retriable path resets the delay to 1 and queues the trigger for a later attempt.
        h0_2.g(logger)
        val appId = v6.P_2.V0(runtime.l().T0())
        val error = v6.P_2.V0(throwable.toString())
        logger.I.h(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
        service.J = 1
        service.l1().add(trigger)
    }


    // Cancels the running animation and starts a new one that moves the value by the given offset.
    fun animateOffset(offset: Float, density: D1.c_2, scope: ae.z_2) {
        // Offsets no larger than the threshold that density.Y gives for g0.a are ignored.
        if (offset <= density.Y(g0.a)) {
            return
        }
        val previous = y_2.e()
        val readObserver: k_2?
        if (previous != null) {
            readObserver = previous.e()
        } else {
            readObserver = null
        }
        // The reads and writes below happen in a snapshot made from the current one, which the
        // finally block restores even when a step throws.
        val snapshot = y_2.h(previous)
        try {
            // Reads the current value before target is replaced, so the new target can start from
            // current − offset.
            val current = ((target as n_2).B.value as Number).toFloat()
            val job: o0_2? = source as v0_2?
            if (job != null) {
                // Calls f(null) on the previously launched job, if any, before a new one is
                // started.
                job.f(null)
            }
            val state = target as n_2
            // When F is set, the new target is derived from the old state at current − offset.
            // Otherwise a fresh state starts at −offset.
            if (state.F) {
                target = y.e_2.l(state, current - offset, 0.0f, 30)
            } else {
                target = n_2(y.e_2.j, -offset, null, 60)
            }
            // The newly launched job is kept in source so that the next call can reach it through
            // f.
            source = B_2.y(scope, null, null, f0(this, null), 3)
        } finally {
            y_2.k(previous, snapshot, readObserver)
        }
    }

    // Writes the remaining extension fields whose number is below end.
    fun writeUntil(end: Int, output: w1_2) {
        while (true) {
            // Stops at the first entry whose field number is end or above. The entry stays in
            // target for a later call with a larger end.
            val entry = target as Map.Entry<*, *>?
            if (entry == null || (entry.key as qd.l).A >= end) {
                return
            }
            val descriptor = (target as Map.Entry<*, *>).key as qd.l
            val value = (target as Map.Entry<*, *>).value
            val defaultFieldSet = qd.h_2.c
            val type = descriptor.B
            val repeated = descriptor.C
            val number = descriptor.A
            // A repeated field writes a tag for each element rather than a packed form.
            if (repeated) {
                for (element in value as List<*>) {
                    // Groups are written as a start-group tag (wire type 3), the group body and an
                    // end-group tag (wire type 4) with the same number.
                    if (type == K_2.GROUP) {
                        val group = element as qd.b_2
                        output.I(number, 3)
                        group.d(output)
                        output.I(number, 4)
                        continue
                    }
                    output.I(number, type.B)
                    qd.h_2.k(output, type, element)
                }
            } else if (type == K_2.GROUP) {
                val group = value as qd.b_2
                output.I(number, 3)
                group.d(output)
                output.I(number, 4)
            } else {
                output.I(number, type.B)
                qd.h_2.k(output, type, value)
            }
            // Advances to the next entry. For fields 1, 5 and 9, writeUntil(6) writes 1 and 5 and
            // leaves 9 pending, and a later writeUntil(10) writes 9.
            val iterator = source as Iterator<*>
            if (iterator.hasNext()) {
                target = iterator.next() as Map.Entry<*, *>
                continue
            }
            // A null target marks the end, so every later call returns at once.
            target = null
        }
    }

    /**
     * Needs the same pairing as onTriggerFailure: the trigger in source and the service in target.
     */
    fun saveUriSources() {
        val runtime = (target as H0_2).A_3 as h0_2
        val storage = runtime.E
        h0_2.e(storage)
        val sources = storage.T0()
        val trigger = source as l1_2
        // Adds the trigger's entry to the int-keyed stored sources, replacing any entry under the
        // same key.
        sources.put(trigger.C, trigger.B)
        val storageForSave = runtime.E
        h0_2.e(storageForSave)
        // Keys and values go into two parallel arrays at matching indexes, so "uriSources"[i]
        // pairs with "uriTimestamps"[i]. Each value must be a Long, or the cast throws.
        val ids = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (index in 0 until sources.size()) {
            ids[index] = sources.keyAt(index)
            timestamps[index] = sources.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", ids)
        bundle.putLongArray("uriTimestamps", timestamps)
        storageForSave.N.K(bundle)
    }

    // Resolves the package that handles token requests and returns a no-op driver when Google Play services is too old.
    fun getOrCreateService(): h_2 {
        c_2.a
        // A package name found earlier is kept in k6.b_2.a, so the receiver scan below runs only
        // while it is null.
        var packageName: String? = k6.b_2.a
        val context = source as Context
        // A failed lookup leaves the cache null, so the next call scans again.
        if (packageName == null) {
            android.os.Process.myUid()
            val packageManager = context.packageManager
            // Takes the first receiver of the token-request intent whose package holds the SEND
            // permission; checkPermission returns 0 for a granted permission. Packages without it
            // are logged and skipped.
            val iterator = packageManager.queryBroadcastReceivers(Intent("com.google.iid.TOKEN_REQUEST"), 0).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    Log.w("InstanceID", "Failed to resolve IID implementation package, falling back")
                    try {
                        packageName = packageManager.getApplicationInfo("com.google.android.gms", 0).packageName
                        k6.b_2.a = packageName
                        break
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.w("InstanceID", "Google Play services is missing, unable to get tokens")
                        packageName = null
                        break
                    }
                }
                val candidate = iterator.next().activityInfo.packageName
                // When no candidate qualifies, the loop falls back to the Play services package,
                // or to null if it is not installed.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", candidate) == 0) {
                    try {
                        packageName = packageManager.getApplicationInfo(candidate, 0).packageName
                        k6.b_2.a = packageName
                        break
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                } else {
                    // The computed value only presizes the builder and does not change the logged
                    // text.
                    val capacity = L_2.g(84, candidate)
                    Log.w("InstanceID",
                        StringBuilder(capacity).append("Possible malicious package ").append(candidate)
                            .append(" declares com.google.iid.TOKEN_REQUEST without permission").toString())
                }
            }
        }
        val versionCode: Int
        // An unknown or missing package gives a version code of −1, which always fails the check
        // below.
        if (packageName != null) {
            versionCode = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    packageInfo.versionCode
                } else {
                    -1
                }
            } catch (e: PackageManager.NameNotFoundException) {
                -1
            }
        } else {
            versionCode = -1
        }
        // Versions below 5000000 get an i_2(0) result instead of the configured builder.
        if (versionCode < 5000000) {
            Log.e("GcmNetworkManager",
                "Google Play services is not available, dropping all GcmNetworkManager requests")
            return i_2(0)
        }
        // The builder gets the context and a broadcast PendingIntent aimed at the package named in
        // the Intent.
        val builder = o4.e_2()
        builder.A = context
        builder.B =
            PendingIntent.getBroadcast(context, 0, Intent().setPackage("com.google.example.invalidpackage"), 0)
        return builder
    }

    /**
     * Caches one result per key derived from kClass, where source computes the value and target is
     * the ConcurrentHashMap from construction.
     */
    override fun y0(kClass: Ic.d_2): le.a_2? {
        val map = target as ConcurrentHashMap<Any?, Any?>
        val key = Ac.a_2.C(kClass)
        var entry = map.get(key)
        // The factory's result is wrapped in pe.k_2, so a null result is cached too and not
        // recomputed.
        if (entry == null) {
            entry = pe.k_2((source as k_2).invoke(kClass) as le.a_2?)
            // Concurrent misses may each call the factory, but putIfAbsent keeps the first stored
            // entry and every caller returns that one.
            val existing = map.putIfAbsent(key, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as pe.k_2).a
    }

    /**
     * Checks that the named service class in this package receives the task-ready intent.
     */
    fun checkTaskService(str: String) {
        z_2.i(str, "GcmTaskService must not be null.")
        val context = source as Context
        val packageManager = context.packageManager
        // A null package manager is treated as no matching services.
        val queryIntentServices: List<ResolveInfo>? = if (packageManager == null)
            Collections.emptyList<ResolveInfo>() else
            packageManager.queryIntentServices(Intent("com.google.android.gms.gcm.ACTION_TASK_READY").setClassName(context, str), 0)
        // No match only logs an error; a non-empty list with no enabled service throws
        // IllegalArgumentException.
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            Log.e("GcmNetworkManager", str + " is not available. This may cause the task to be lost.")
        } else {
            val it: Iterator<*> = queryIntentServices.iterator()
            while (true) {
                if (it.hasNext()) {
                    val serviceInfo = (it.next() as ResolveInfo).serviceInfo
                    // One enabled matching service is enough to pass.
                    if (serviceInfo != null && serviceInfo.enabled) {
                        break
                    }
                } else {
                    // The extra 118 characters only presize the builder for the fixed message
                    // text.
                    val sb = StringBuilder(str.length + 118)
                    sb.append("The GcmTaskService class you provided ")
                    sb.append(str)
                    sb.append(" does not seem to support receiving com.google.android.gms.gcm.ACTION_TASK_READY")
                    throw IllegalArgumentException(sb.toString())
                }
            }
        }
    }
}
