/*
 * Holds a payload, a RemoteViews array, an enabled flag and an integer mode. The Parcel
 * constructor reads these in a fixed order: an int count, a long array of that length into
 * payload, a RemoteViews array of the same length, then enabled as an int equal to 1, then mode.
 */
package api.call

import android.os.Parcel
import android.widget.RemoteViews
import b6.z_2

class RemoteViewsState() {
    @JvmField
    var payload: Any? = null
    @JvmField
    var views: Any? = null
    @JvmField
    var enabled = false
    @JvmField
    var mode = 0

    // Requires a payload; the new state keeps a reference back to this one.
    fun copy(): RemoteViewsState {
        z_2.a("execute parameter required", payload != null)
        return RemoteViewsState().also {
            it.payload = this
            it.views = views
            // The copy is enabled only if views is non-null and this state is enabled.
            it.enabled = views != null && enabled
            it.mode = mode
        }
    }

    constructor(parcel: Parcel) : this() {
        val numViews = parcel.readInt()
        payload = LongArray(numViews).also { arr -> parcel.readLongArray(arr) }
        val remoteViews = arrayOfNulls<RemoteViews>(numViews).also {
            parcel.readTypedArray(it, RemoteViews.CREATOR)
        }
        views = Array(remoteViews.size) {
            val elem = remoteViews[it]
            // Any null element throws IllegalArgumentException.
            requireNotNull(elem) {
                "null element found in $remoteViews."
            }
            elem
        }
        enabled = parcel.readInt() == 1
        mode = parcel.readInt()
    }

    companion object {
        @JvmStatic
        fun defaultState(): RemoteViewsState = RemoteViewsState().also {
            it.enabled = true
            it.mode = 0
        }
    }
}
