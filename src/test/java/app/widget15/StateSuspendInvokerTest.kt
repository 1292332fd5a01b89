/*
 * Shows a two-column staggered grid of 60 items, each 40 dp tall, in a 200 dp high box, starting
 * at item 20. It then runs StateSuspendInvoker on that state from the main dispatcher and expects
 * the first visible item to become 0. closeContent removes the shown content after each test.
 */
package app.widget15

import android.os.Looper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class StateSuspendInvokerTest {
    @After
    fun close() = closeContent()

    @Test
    fun aScrolledGridGoesBackToItsFirstItem() {
        val state = LazyStaggeredGridState(initialFirstVisibleItemIndex = 20)
        showContent {
            LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(2), Modifier.height(200.dp), state) {
                items(60) { Text("$it", Modifier.height(40.dp)) }
            }
        }
        assertEquals(20, state.firstVisibleItemIndex)
        // The launched coroutine and any scroll frames run only while the main looper is idled,
        // here for 200 ms, before the index is checked.
        CoroutineScope(Dispatchers.Main).launch { StateSuspendInvoker(state).invoke() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0, state.firstVisibleItemIndex)
    }
}
