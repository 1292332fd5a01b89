/*
 * Composes ProgressIndicatorKt.ProgressIndicator with Choreographer frames paused. It then walks
 * the window's view tree for the progress range each semantics node reports and expects exactly
 * one indeterminate range. The pause is set before the content is shown. Afterwards it is restored
 * to the value read when the test instance was created, so other tests keep their frame mode.
 */
package app.ui.theme

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The loading page (ProgressIndicatorKt) shows its spinner. */
@RunWith(AppTestRunner::class)
class ProgressIndicatorTest {

    // Robolectric's vsync otherwise comes at once, so the spinner's endless animation never lets
    // the main looper settle
    private val wasPaused = ShadowChoreographer.isPaused()

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun close() {
        closeContent()
        ShadowChoreographer.setPaused(wasPaused)
    }

    @Test
    fun theLoadingPageShowsASpinner() {
        val activity = showContent { ProgressIndicatorKt.ProgressIndicator(currentComposer, 0) }
        assertEquals(listOf(ProgressBarRangeInfo.Indeterminate), progress(activity.window.decorView))
    }

    /**
     * Descends through ViewGroups until it reaches a Compose root, then switches to that root's
     * unmerged semantics tree, where each node keeps its own properties.
     */
    private fun progress(view: View): List<ProgressBarRangeInfo> = when (view) {
        is RootForTest -> progress(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { progress(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the node's ProgressBarRangeInfo if it is set, then its children's in tree order. A
     * node without one adds nothing, so an empty list means no indicator was found.
     */
    private fun progress(node: SemanticsNode): List<ProgressBarRangeInfo> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)) + node.children.flatMap { progress(it) }
}
