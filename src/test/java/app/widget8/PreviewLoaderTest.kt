/*
 * Runs ViewFlowCollector on the Default dispatcher, collecting keys from a shared flow.
 * SizeGatedIdEmitter is first called at a 0 by 0 size, which must leave view null, and then at 100
 * by 50 dp. After the second call, the collector sets view to the factory's view laid out at that
 * size in pixels.
 */
package app.widget8

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The size-gated preview loader: a key asks for a view once the size is known, and the view comes laid out at that size. */
@RunWith(AppTestRunner::class)
class PreviewLoaderTest {
    @Test
    fun aKnownSizeLoadsTheViewLaidOutAtIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val size = mutableStateOf(DpSize(0.dp, 0.dp))
        val factory = mutableStateOf<((Context, DpSize) -> View?)>({ c, _ -> FrameLayout(c).apply { addView(TextView(c)) } })
        val view = mutableStateOf<View?>(null)
        val keys = MutableSharedFlow<Int>()
        val collector = launch(Dispatchers.Default) { ViewFlowCollector(keys, context, factory, size, false, view) }
        // A MutableSharedFlow without replay drops values emitted before anyone subscribes, so the
        // test waits until the collector is subscribed.
        while (keys.subscriptionCount.value == 0) yield()
        SizeGatedIdEmitter(size, keys)
        assertNull(view.value)
        size.value = DpSize(100.dp, 50.dp)
        SizeGatedIdEmitter(size, keys)
        withTimeout(5_000) { while (view.value == null) yield() }
        val density = context.resources.displayMetrics.density
        // Pixels are dp times density, truncated by toInt. A density of 2.0 gives 200 by 100, and
        // 1.0 gives 100 by 50.
        assertEquals((100 * density).toInt(), view.value!!.width)
        assertEquals((50 * density).toInt(), view.value!!.height)
        // The collector never finishes on its own, so it is cancelled to let runBlocking return.
        collector.cancel()
    }
}
