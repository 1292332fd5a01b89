/*
 * Tears down one registration when its disposable scope ends. The kind picks the path: saving a
 * state registry's values, detaching a lifecycle observer and cancelling its job, completing a
 * back stack entry, or releasing a cached list item.
 */
package app.state

import androidx.lifecycle.LifecycleOwner
import caching.ItemCache
import jobs.Cancellable
import kotlin.jvm.internal.D_2
import navhost.EntryNavigator
import navigation.BackStackEntry
import navigation.StateNavigator
import observers.StateObserver
import runtime.DisposableHandle
import snapshots.ObservableList

class DisposeAction(val owner: Any?, val key: Any?, val value: Any?, val kind: Int) : DisposableHandle {
    override fun dispose() {
        when (this.kind) {
            0 -> {
                val holder = owner as StateHolder
                val current = holder.registries.get(key)
                val entry = value as RegistryEntry
                // Saves only if this entry is still the one registered under key, so a
                // replacement's state is not overwritten; an empty map removes the saved entry
                // instead.
                if (current === entry) {
                    val map = entry.saveAll()
                    val empty = map.isEmpty()
                    val saved = holder.savedStates
                    if (empty) {
                        saved.remove(key)
                    } else {
                        saved.put(key, map)
                    }
                }
            }
            1 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(key as StateObserver)
                // The job may be null, and then only the observer is removed.
                val job = (value as D_2).A as Cancellable?
                job?.cancel()
            }
            2 -> {
                val navigator: StateNavigator = owner as EntryNavigator
                val entry = key as BackStackEntry
                navigator.state().complete(entry)
                (value as ObservableList).remove(entry)
            }
            else -> {
                val list = owner as ObservableList
                list.remove(key)
                (value as ItemCache).entries.release(key)
            }
        }
    }
}
