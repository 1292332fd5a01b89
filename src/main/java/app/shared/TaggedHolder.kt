/*
 * Packs many unrelated roles into one type: each constructor sets kind and fills primary,
 * secondary, tertiary and flag with the objects that role needs, and each method casts those
 * fields back to the types its kind stored. Kinds 1, 2, 14 and 15 are disk-cache editors, with the
 * cache in tertiary, the entry in primary, per-value written flags in secondary and flag marking
 * the editor closed. Other kinds hold a custom tabs intent builder, per-table observer counters, a
 * lock-guarded current job, a lazily read preference string, or a wrapped output whose lookups are
 * cached per id. Calling a method meant for another kind fails with a ClassCastException on the
 * first cast.
 */
package app.shared

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import app.binder.SessionCallback
import app.checks.Checks
import app.collections.IndexedBuffer
import app.compat.api34.Api34Options
import app.compat.api36.Api36Options
import app.coroutine.BackgroundJob
import app.diskcache.PathDiskCache
import app.diskcache.PathEntry
import app.events.EventSource
import app.filecache.FileDiskCache
import app.filecache.FileEntry
import app.files.FileUtils
import app.functions.BoundCallback
import app.httpcache.ErrorCatchingSink
import app.httpcache.JournalCache
import app.httpcache.JournalEntry
import app.io.DataSink
import app.io.DiscardSink
import app.io.FilePath
import app.io.IoTimeout
import app.io.OutputStreamDataSink
import app.keys.KeyValueMap
import app.layout.LayoutState
import app.lrucache.ErrorSuppressingStream
import app.lrucache.LruDiskCache
import app.lrucache.LruEntry
import app.metadata.MetadataStore
import app.prefs.PreferenceHost
import app.queue.RunnerCancellation
import app.runner.SerialRunner
import app.sync.Locks
import app.sync.SuspendLock
import app.tabs.TabIntent
import app.tabs.TabSession
import app.tabs.defaults.DefaultOptions
import app.util.Closeables
import com.google.android.gms.internal.ads.H3_2
import com.google.android.gms.internal.ads.Jy
import com.google.android.gms.internal.ads.K3_2
import com.google.android.gms.internal.ads.My
import com.google.android.gms.internal.ads.Oy
import com.google.android.gms.internal.ads.U3_2
import com.google.android.gms.internal.ads.U8_2
import com.google.android.gms.internal.ads.c2_2
import com.google.android.gms.internal.ads.f2
import com.google.android.gms.internal.ads.fz
import com.google.android.gms.internal.ads.iL
import com.google.android.gms.internal.ads.jL
import com.google.android.gms.internal.ads.me
import com.google.android.gms.internal.ads.nL
import com.google.android.gms.internal.ads.oL
import com.google.android.gms.internal.ads.pm
import com.google.android.gms.internal.ads.qL
import com.google.android.gms.internal.ads.tL
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/** Multi-purpose holder whose fields are interpreted according to [kind]. */
class TaggedHolder : com.google.android.gms.internal.ads.T_2, qL {
    /**
     * Set exactly once by each constructor. Methods read it only to choose a branch (abort,
     * finish, getSource), so a holder of an unexpected kind falls into the else branch.
     */
    val kind: Int
    val primary: Any?
    var secondary: Any? = null
    var tertiary: Any? = null
    /**
     * The meaning depends on kind: closed for editors, enable-instant-apps for kind 10,
     * replace-active for kind 8, loaded for kind 13, immersive audio for kind 6, a sticky
     * any-change marker for kind 12, and for kind 3 whether any non-type-3 id was requested
     * through m.
     */
    var flag: Boolean = false

    /**
     * Kind 10 is set up exactly like the session constructor without a session; every other kind
     * gets a plain Any() plus two empty lists.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = Intent(Intent.ACTION_VIEW)
                secondary = DefaultOptions(8)
                flag = true
            }
            else -> {
                primary = Any()
                secondary = ArrayList<Any>()
                tertiary = ArrayList<Any>()
                flag = true
            }
        }
    }

    /** Per-table observer counters guarded by a lock. */
    constructor(size: Int) {
        // Table ids passed to acquire and release index secondary directly, so every id must lie
        // in 0 until size, or an ArrayIndexOutOfBoundsException is thrown.
        kind = 12
        primary = ReentrantLock()
        secondary = LongArray(size)
        tertiary = BooleanArray(size)
    }

    constructor(owner: HolderOwner, state: LayoutState, watcher: HolderWatcher) {
        kind = 0
        primary = owner
        secondary = state
        tertiary = watcher
        flag = true
    }

    /** Editor for an entry of a [PathDiskCache]. */
    constructor(cache: PathDiskCache, entry: PathEntry) {
        kind = 1
        tertiary = cache
        primary = entry
        // Two written flags, so this editor only supports value indices 0 and 1 in getSource.
        secondary = BooleanArray(2)
    }

    /** Tracks the spatializer state when audio is available and not disabled. */
    constructor(context: Context?, listener: tL, disableSpatializer: Boolean?) {
        kind = 6
        // With no context there is no AudioManager, and then the else branch leaves every field
        // null and flag false.
        val manager: AudioManager? = if (context == null) null else me.c(context)
        if (manager != null && (disableSpatializer == null || !disableSpatializer)) {
            val spatializer = manager.getSpatializer()
            primary = spatializer
            // flag starts true only when the immersive audio level is not 0.
            flag = spatializer.getImmersiveAudioLevel() != 0
            val stateListener = oL(this, listener)
            tertiary = stateListener
            // The handler is bound to the calling thread's Looper; requireNonNull throws a
            // NullPointerException when that thread has no Looper.
            val handler = Handler(Objects.requireNonNull(Looper.myLooper()))
            secondary = handler
            spatializer.addOnSpatializerStateChangedListener(K3_2(handler, 2), stateListener)
        } else {
            primary = null
            flag = false
            secondary = null
            tertiary = null
        }
    }

    /** Editor for an entry of a [LruDiskCache]. */
    constructor(cache: LruDiskCache, entry: LruEntry) {
        kind = 2
        tertiary = cache
        primary = entry
        // An entry that is already readable gets no written array, so openOutputStream, which only
        // marks index 0 for unreadable entries, never touches the null array.
        secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /** Serializes jobs of [singleRunner] behind a suspending lock. */
    constructor(singleRunner: SerialRunner, replaceActive: Boolean) {
        kind = 8
        primary = singleRunner
        flag = replaceActive
        // The same lock is taken by tryStartJob and onJobFinished, so reading and replacing the
        // current job in tertiary never interleave.
        secondary = Locks.newLock()
    }

    constructor(output: com.google.android.gms.internal.ads.T_2, config: c2_2) {
        kind = 3
        primary = output
        secondary = config
        // Holds one wrapper per id for type-3 requests made through m; t walks the same array.
        tertiary = SparseArray<Any>()
    }

    /**
     * Shares kind 4 with the (value, holder) constructor; here primary and secondary stay null and
     * the source goes in tertiary.
     */
    constructor(source: U3_2) {
        kind = 4
        flag = false
        primary = null
        secondary = null
        tertiary = source
    }

    constructor(trackSource: tL, loaderFactory: nL, enabled: Boolean, indices: IntArray) {
        kind = 5
        primary = trackSource
        secondary = loaderFactory
        flag = enabled
        // Indexed by the index argument of e, so that index must be within this array.
        tertiary = indices
    }

    constructor(events: EventSource) {
        kind = 7
        primary = events
        secondary = IndexedBuffer(0)
        tertiary = ArrayList<Any>()
    }

    constructor(value: Any, holder: H3_2) {
        kind = 4
        flag = false
        primary = value
        secondary = holder
        tertiary = null
    }

    /** Builder of a custom tabs intent, optionally bound to [session]. */
    constructor(session: TabSession?) {
        kind = 10
        primary = Intent(Intent.ACTION_VIEW)
        secondary = DefaultOptions(8)
        flag = true
        if (session != null) {
            (primary as Intent).setPackage((session.componentName as ComponentName).getPackageName())
            val callback = session.callback as SessionCallback
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", callback)
            (primary as Intent).putExtras(extras)
        }
    }

    /** String value cached from the preferences of [host] under [key]. */
    constructor(host: PreferenceHost, key: String) {
        kind = 13
        Objects.requireNonNull(host)
        tertiary = host
        Checks.checkNotEmpty(key)
        primary = key
    }

    constructor(store: MetadataStore, extendedLimit: Boolean) {
        kind = 11
        tertiary = store
        secondary = AtomicReference<Any?>(null)
        flag = extendedLimit
        // extendedLimit picks the map size: true gives 8192, false gives 1024. The markable
        // reference starts unmarked.
        val map = KeyValueMap(if (extendedLimit) 8192 else 1024)
        primary = AtomicMarkableReference<Any>(map, false)
    }

    /** Editor for an entry of a [JournalCache]. */
    constructor(cache: JournalCache, entry: JournalEntry) {
        kind = 14
        tertiary = cache
        primary = entry
        // As with kind 2, readable entries get no array; newSink writes into it only when the
        // entry is not readable.
        secondary = if (entry.readable) null else {
            BooleanArray(2)
        }
    }

    /** Editor for an entry of a [FileDiskCache]. */
    constructor(cache: FileDiskCache, entry: FileEntry) {
        kind = 15
        tertiary = cache
        primary = entry
        secondary = BooleanArray(2)
    }

    /** Aborts this edit. */
    @Throws(IOException::class)
    fun abort() {
        // Kind 2 delegates to the LRU cache. Any other kind is treated as a JournalCache editor.
        when (kind) {
            2 -> LruDiskCache.completeEdit(tertiary as LruDiskCache, this, false)
            else -> {
                val cache = tertiary as JournalCache
                synchronized(cache) {
                    // flag is set after the first abort or commit, so a second call on the same
                    // editor throws.
                    if (flag) throw IllegalStateException("Check failed.")
                    // If the editor was already detached, for example by markDirty, the edit is
                    // not completed again; the editor is only closed.
                    if ((primary as JournalEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    flag = true
                }
            }
        }
    }

    /** Builds the custom tabs intent together with its launch options. */
    fun buildIntent(): TabIntent {
        val intent = primary as Intent
        // The session key is always added, with a null binder when no session was given, so the
        // extra is present in every built intent.
        val hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION")
        if (!hasExtra) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        // Uses flag, which each constructor of kind 10 sets to true.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdkInt = Build.VERSION.SDK_INT
        // Takes the first adjusted default locale, for example a list starting with en-US gives
        // "en-US"; an empty list gives null and the header step is skipped.
        val adjustedDefault = LocaleList.getAdjustedDefault()
        val languageTag: String? =
            if (adjustedDefault.size() > 0) adjustedDefault.get(0).toLanguageTag() else null
        if (!TextUtils.isEmpty(languageTag)) {
            val bundleExtra: Bundle =
                if (intent.hasExtra("com.android.browser.headers"))
                    intent.getBundleExtra("com.android.browser.headers")!!
                else
                    Bundle()
            // An Accept-Language header that is already there is kept. Otherwise the language tag
            // is added and the headers bundle is stored back on the intent.
            if (!bundleExtra.containsKey("Accept-Language")) {
                bundleExtra.putString("Accept-Language", languageTag)
                intent.putExtra("com.android.browser.headers", bundleExtra)
            }
        }
        if (sdkInt >= 34) {
            // ActivityOptions are created lazily and only on API 34 and above; below 34 tertiary
            // stays null, and the result carries a null options bundle.
            if (tertiary as ActivityOptions? == null) tertiary = ActivityOptions.makeBasic()
            Api34Options.apply(tertiary as ActivityOptions)
        }
        if (sdkInt >= 36) {
            if (tertiary as ActivityOptions? == null) tertiary = ActivityOptions.makeBasic()
            // Background interaction is allowed unless the intent carries the disable extra set to
            // true.
            val allowBackground =
                !intent.getBooleanExtra(
                    "androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION",
                    false)
            Api36Options.setBackgroundInteraction(tertiary as ActivityOptions, allowBackground)
        }
        val options = tertiary as ActivityOptions?
        val optionsBundle: Bundle? = options?.toBundle()
        return TabIntent(intent, optionsBundle, false)
    }

    /** Commits this edit. */
    fun commit() {
        // Follows the same close-once and owner check as abort, but completes the edit with
        // success true.
        val cache = tertiary as JournalCache
        synchronized(cache) {
            if (flag) throw IllegalStateException("Check failed.")
            if ((primary as JournalEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            flag = true
        }
    }

    /** Completes this edit, committing it when [success] is true. */
    fun finish(success: Boolean) {
        // Kind 1 synchronizes on the cache's lock object, while the FileDiskCache branch
        // synchronizes on the cache itself. Callers holding the matching monitor see a consistent
        // currentEditor.
        when (kind) {
            1 -> {
                val cache = tertiary as PathDiskCache
                synchronized(cache.lock) {
                    if (flag) throw IllegalStateException("editor is closed")
                    if ((primary as PathEntry).currentEditor == this) {
                        // success is passed through unchanged: true commits the written values and
                        // false discards them.
                        PathDiskCache.completeEdit(cache, this, success)
                    }
                    flag = true
                }
            }
            else -> {
                val cache = tertiary as FileDiskCache
                synchronized(cache) {
                    if (flag) throw IllegalStateException("editor is closed")
                    if ((primary as FileEntry).currentEditor == this) {
                        FileDiskCache.completeEdit(cache, this, success)
                    }
                    flag = true
                }
            }
        }
    }

    /**
     * Creates one element per position from 0 until group.a. Each element gets that position's
     * entry from flags and this holder's flag, and all elements share one jL built from primary
     * and the loader factory. flags must have at least group.a entries.
     */
    override fun e(index: Int, group: U8_2, flags: IntArray): fz {
        val loaderFactory = secondary as nL
        val sharedState = jL(primary as tL, loaderFactory)
        val selectedIndex = (tertiary as IntArray)[index]
        val seed: My = Oy.B
        pm.t(4, "initialCapacity")
        // Starts with 4 slots; the array is copied to a larger size only when the computed
        // capacity exceeds the current one.
        var items = arrayOfNulls<Any?>(4)
        var count = 0
        for (position in 0 until group.a) {
            val item = iL(index, group, position, loaderFactory, flags[position], flag, sharedState)
            val capacity = items.size
            val nextCount = count + 1
            val newCapacity = Jy.d(capacity, nextCount)
            if (newCapacity > capacity) items = items.copyOf(newCapacity)
            items[count] = item
            count = nextCount
        }
        // count, not items.size, tells the result how many slots are filled.
        return Oy.t(count, items)
    }

    /** Detaches this editor; the entry becomes a zombie unless the cache can complete the edit now. */
    fun markDirty() {
        // Acts only while this editor still owns the entry. If the cache supports open deletes,
        // the edit is aborted at once; otherwise the entry is marked zombie.
        val entry = primary as JournalEntry
        if (entry.currentEditor == this) {
            val cache = tertiary as JournalCache
            if (cache.supportsOpenDeletes) cache.completeEdit(this, false) else entry.zombie = true
        }
    }

    /** Returns the dirty file for [index], marking it as written. */
    fun getSource(index: Int): FilePath {
        // Kind 1 works on a PathDiskCache under its lock object, and every other kind is treated
        // as a FileDiskCache editor synchronized on the cache.
        when (kind) {
            1 -> {
                val cache = tertiary as PathDiskCache
                synchronized(cache.lock) {
                    // Closed editors are rejected before the written flag is set, so a closed edit
                    // can never mark a value as written.
                    if (flag) throw IllegalStateException("editor is closed")
                    (secondary as BooleanArray)[index] = true
                    val path = (primary as PathEntry).dirtyFiles[index]
                    FileUtils.ensureFile(cache.fileSystem, path as FilePath)
                    return path as FilePath
                }
            }
            else -> {
                val cache = tertiary as FileDiskCache
                synchronized(cache) {
                    if (flag) throw IllegalStateException("editor is closed")
                    (secondary as BooleanArray)[index] = true
                    val path = (primary as FileEntry).dirtyFiles[index]
                    // The sink is opened with append false and closed at once only when the file
                    // is missing, so an existing file's contents are left untouched.
                    val fileSystem = cache.fileSystem
                    val file = path as FilePath
                    // Create the file if it does not exist yet.
                    if (!fileSystem.exists(file)) Closeables.closeQuietly(fileSystem.openSink(file, false))
                    return path as FilePath
                }
            }
        }
    }

    /**
     * Returns an output stream for the first value. Write errors are not thrown; when the file
     * cannot be opened, a stream that discards everything is returned.
     */
    fun openOutputStream(): OutputStream {
        // This method has no closed check; it only requires that this editor still owns the entry,
        // and throws IllegalStateException otherwise.
        synchronized(tertiary as LruDiskCache) {
            val entry = primary as LruEntry
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (secondary as BooleanArray).set(0, true)
            }
            // Only value 0 is written here, regardless of the cache's valueCount.
            val file = entry.dirtyFile(0)
            // A first FileNotFoundException may mean the cache directory is missing, so it is
            // recreated and the open is retried once.
            val fileOutputStream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                (tertiary as LruDiskCache).directory.mkdirs()
                try {
                    FileOutputStream(file)
                } catch (e1: FileNotFoundException) {
                    // If the retry also fails, the cache's shared NULL_OUTPUT stream is returned
                    // instead of throwing.
                    return LruDiskCache.NULL_OUTPUT
                }
            }
            // The wrapper is given this editor along with the file stream.
            return ErrorSuppressingStream(this, fileOutputStream)
        }
    }

    /**
     * Returns a sink writing the value at [index]. If the file cannot be opened, or this editor
     * no longer owns the entry, a sink that discards everything is returned.
     */
    fun newSink(index: Int): DataSink {
        val cache = tertiary as JournalCache
        synchronized(cache) {
            // A closed editor throws, while an editor that merely lost ownership gets the discard
            // sink at the end.
            if (flag) throw IllegalStateException("Check failed.")
            if ((primary as JournalEntry).currentEditor == this) {
                if (!(primary as JournalEntry).readable) {
                    val written = secondary as BooleanArray
                    // The flag is recorded before the file is opened, so the value counts as
                    // written even if both opens fail and a DiscardSink is returned.
                    written[index] = true
                }
                val file = (primary as JournalEntry).dirtyFiles[index] as File
                // The inner try retries after creating the parent directories. The outer catch
                // turns a second FileNotFoundException into a DiscardSink.
                val sink = try {
                    try {
                        val stream = FileOutputStream(file, false)
                        OutputStreamDataSink(1, stream, IoTimeout())
                    } catch (e: FileNotFoundException) {
                        file.parentFile.mkdirs()
                        val stream = FileOutputStream(file, false)
                        OutputStreamDataSink(1, stream, IoTimeout())
                    }
                } catch (e: FileNotFoundException) {
                    return DiscardSink()
                }
                // The error callback is bound to both the cache and this editor.
                return ErrorCatchingSink(sink, BoundCallback(25, cache, this))
            }
            // Reached when another editor, or none, now owns the entry, so writes are silently
            // dropped.
            return DiscardSink()
        }
    }

    /**
     * Forwards directly to the wrapped output in primary.
     */
    override fun j(value: com.google.android.gms.internal.ads.e0) {
        (primary as com.google.android.gms.internal.ads.T_2).j(value)
    }

    /** Forgets [job] if it is still the current one. */
    suspend fun onJobFinished(job: BackgroundJob) {
        // Compares by identity, so a job that finishes after being replaced leaves the newer
        // current job in place.
        val lock = secondary as SuspendLock
        lock.lock()
        try {
            if (job === tertiary as BackgroundJob?) {
                tertiary = null
            }
        } finally {
            // Unlocking in finally releases the lock even if the coroutine is cancelled while
            // holding it.
            lock.unlock(null)
        }
    }

    /** Increments the observer count of each table; returns true if any count became non-zero. */
    fun acquire(tableIds: IntArray): Boolean {
        // Example: counts [0, 2] and tableIds [0, 1] turn into [1, 3] and return true, because
        // table 0 went from 0 to 1. A duplicate id is incremented each time it appears, but only
        // its first step from 0 triggers.
        val lock = primary as ReentrantLock
        lock.lock()
        var changed = false
        try {
            for (i in tableIds.indices) {
                val tableId = tableIds[i]
                // Post-increment compares the old value, so only a transition from 0 counts. flag
                // is sticky: it is set here but never cleared by these methods.
                if ((secondary as LongArray)[tableId]++ == 0L) {
                    changed = true
                    flag = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Ids of any type other than 3 are forwarded and set flag. Type-3 ids are wrapped once per id
     * and cached, so a repeated id returns the same wrapper.
     */
    override fun m(id: Int, type: Int): com.google.android.gms.internal.ads.l0_2 {
        val output = primary as com.google.android.gms.internal.ads.T_2
        if (type != 3) {
            flag = true
            return output.m(id, type)
        }
        val sparse = tertiary as SparseArray<f2>
        val result: f2
        val cached = sparse.get(id)
        if (cached != null) {
            result = cached
        } else {
            result = f2(output.m(id, 3), secondary as c2_2)
            sparse.put(id, result)
        }
        return result
    }

    /** Decrements the observer count of each table; returns true if any count dropped to zero. */
    fun release(tableIds: IntArray): Boolean {
        val lock = primary as ReentrantLock
        lock.lock()
        var changed = false
        try {
            for (i in tableIds.indices) {
                val tableId = tableIds[i]
                // Post-decrement compares the old value, so only a drop from 1 to 0 counts. A
                // count already at 0 goes to -1 without triggering.
                if ((secondary as LongArray)[tableId]-- == 1L) {
                    changed = true
                    flag = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Makes [job] the current one. Returns false while another job is still active and replacing
     * is not allowed; otherwise cancels and joins the previous job first.
     */
    suspend fun tryStartJob(job: BackgroundJob): Boolean {
        // Holding the lock for the whole method keeps onJobFinished from clearing tertiary while
        // the previous job is being replaced.
        val lock = secondary as SuspendLock
        lock.lock()
        try {
            val previous = tertiary as BackgroundJob?
            if (previous != null && previous.isRunning() && !flag) {
                return false
            }
            if (previous != null) {
                // The previous job is cancelled and then joined, so it has finished before the new
                // job is recorded as current.
                previous.cancel(RunnerCancellation(primary as SerialRunner))
                previous.join()
            }
            tertiary = job
            return true
        } finally {
            lock.unlock(null)
        }
    }

    /** Returns the stored string, reading it from the preferences on first access. */
    fun getCachedString(): String? {
        // flag marks the value as loaded, so a stored null is also cached and the preferences are
        // not read again.
        if (!flag) {
            flag = true
            secondary = (tertiary as PreferenceHost).preferences()
                .getString((primary as String), null)
        }
        return secondary as String?
    }

    /** Stores [value] in the preferences and in the cache. */
    fun setCachedString(value: String?) {
        val editor = (tertiary as PreferenceHost).preferences().edit()
        editor.putString((primary as String), value)
        // flag is not set here, so if getCachedString was never called, its first call still reads
        // the value from the preferences.
        editor.apply()
        secondary = value
    }

    /**
     * After forwarding, if any non-type-3 id was requested through m, every cached type-3 wrapper
     * gets its i field set to true.
     */
    override fun t() {
        (primary as com.google.android.gms.internal.ads.T_2).t()
        if (flag) {
            val sparse = tertiary as SparseArray<f2>
            for (i in 0 until sparse.size()) {
                sparse.valueAt(i).i = true
            }
        }
    }
}
