/*
 * Cycles the target state through digit values 0 to 3, thirty-seven times over. After each
 * assignment it pauses 500 ms, then passes the controller to J1_2.R.
 */
package app.valvarex

import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import snapshot.SnapshotController

class DigitSequenceCoroutine(
    private val currentSource: SnapshotController,
    private val currentTarget: MutableState<Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        // 37 numbers times four digits give 148 rows; the stable sort keeps 0, 1, 2, 3 under each
        // number, so a run takes about 74 seconds in all.
        val options =
            (0..36).map { it * 10.0 }.flatMap { number ->
                listOf(0, 1, 2, 3).map { digit ->
                    arrayListOf<Any>(number, digit)
                }
            }.sortedWith(compareBy { it[0] as Double })

        // Steps the target through every entry, waiting before each controller call
        for (row in options) {
            val digitIndex = row[1] as Int
            currentTarget.value = digitIndex
            delay(500L)
            J1_2.R(currentSource)
        }
    }
}
