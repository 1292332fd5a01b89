/*
 * Wraps a list of items built either from a type table or from a tracker set, and l hands a copy
 * of them to f4.t_2.C.
 */
package module.metadata

import android.net.ConnectivityManager
import android.os.Build
import kd.Q_2
import kd.X_2

class TrackerList(val items: List<*>) : y6.b_2 {

    constructor(typeTable: X_2) : this(items = typeTableList(typeTable))

    constructor(trackers: m4.j_2) : this(items = controllerList(trackers))

    /**
     * Casts to Q_2, so it suits lists built from an X_2 table; lists of controllers throw
     * ClassCastException.
     */
    fun getItem(i: Int): Q_2 = items[i] as Q_2

    override fun l(input: y6.o_2): Any {
        val list = ArrayList<Any?>()
        // Copied so the receiver of C never holds the items list itself.
        list.addAll(items)
        return f4.t_2.C(list)
    }
}

private fun typeTableList(typeTable: X_2): List<Q_2> {
    var list = typeTable.C
    // Only runs when bit 1 of B is set; for example, D = 2 over [a, b, c] rebuilds only c.
    if ((typeTable.B and 1) == 1) {
        val startIndex = typeTable.D
        // every type from the start index on is rebuilt as nullable
        list = list.mapIndexed { index, type ->
            if (index >= startIndex) {
                val builder = Q_2.o(type)
                builder.D = builder.D or 2
                builder.F = true
                val nullableType = builder.e()
                // A rebuilt type that is not initialized throws the exception from E4.e_2(18,
                // false), so no list is returned.
                if (!nullableType.isInitialized()) {
                    throw E4.e_2(18, false)
                }
                nullableType
            } else {
                type
            }
        }
    }
    return list
}

private fun controllerList(trackers: m4.j_2): List<*> {
    val audioController = l4.d_2(trackers.b, 0)
    val secondController = l4.d_2(trackers.c)
    val textController = l4.d_2(trackers.e, 4)
    val d = trackers.d

    val videoController = l4.d_2(d, 2)
    val imageController = l4.d_2(d, 3)
    val surfaceController = l4.g_2(d); val storageController = l4.f_2(d)

    var networkController: k4.f_2? = null

    if (Build.VERSION.SDK_INT >= 28) {
        val connectivityManager = trackers.a.getSystemService("connectivity") as ConnectivityManager
        networkController = k4.f_2(connectivityManager)
    }
    // Seven entries are always present; the network one is added only from API level 28, so the
    // list holds seven or eight.
    return listOfNotNull(
        audioController,
        secondController,
        textController,
        videoController,
        imageController,
        surfaceController,
        storageController,
        networkController
    )
}
