package com.garrerex.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.main.ComposeContentLambda
import app.main.StateViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Shows [content] in a fresh activity (started with [intent], if given) and lets the main looper settle, a few frames on, so that the
 * content's effects have run.
 */
fun showContent(intent: Intent? = null, content: @Composable () -> Unit): ComponentActivity {
    val controller = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup()
    shown += controller
    val activity = controller.get()
    activity.setContent(content = content)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return activity
}

private val shown = ArrayList<ActivityController<out Activity>>()

/** Shows the app's main content, as its activity composes it, for [intent]. */
fun showApp(intent: Intent): ComponentActivity {
    val stateViewModel = StateViewModel()
    stateViewModel.stateFlow.value = intent
    val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
    return showContent(intent) { content(currentComposer, 0) }
}

/**
 * Ends the activities that [showContent] started and runs what their content left on the main
 * looper, before Robolectric empties it (AppTestRunner lets Compose's main dispatcher post again at
 * the next test).
 */
fun closeContent() {
    shown.forEach { it.pause().stop().destroy() }
    shown.clear()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/**
 * The texts that the Compose content of [activity] shows, in the order of its semantics tree, once
 * laid out: Robolectric draws no frame, where a device lays out what came in (a destination that
 * navigation brings) as it draws.
 */
fun textsOf(activity: Activity): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    layout(activity.window.decorView)
    return texts(activity.window.decorView)
}

private fun layout(view: View) {
    if (view is RootForTest) view.measureAndLayoutForTest() else if (view is ViewGroup) (0 until view.childCount).forEach { layout(view.getChildAt(it)) }
}

private fun texts(view: View): List<String> = when (view) {
    is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/**
 * Clicks the nearest clickable node at or above the first node under [view] that shows [label] as
 * its text or description, and lets the main looper settle; false when there is none.
 */
fun click(view: View, label: String): Boolean {
    val node = clickable(view, label)?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
    node()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    return true
}

/** Whether something under [view] that can be clicked shows [label] as its text or description. */
fun shows(view: View, label: String): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    return clickable(view, label) != null
}

private fun clickable(view: View, label: String): SemanticsNode? = firstInRoots(view) { clickable(it, label) }

/** What [find] gives for the first Compose root under [view] where it gives something. */
private fun firstInRoots(view: View, find: (SemanticsNode) -> SemanticsNode?): SemanticsNode? = when (view) {
    is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstInRoots(view.getChildAt(it), find) }
    else -> null
}

private fun clickable(node: SemanticsNode, label: String): SemanticsNode? {
    if (label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) {
        var at: SemanticsNode? = node
        while (at != null && at.config.getOrNull(SemanticsActions.OnClick) == null) at = at.parent
        return at
    }
    return node.children.firstNotNullOfOrNull { clickable(it, label) }
}

/** The colour that the first text under [activity]'s window showing [text] is laid out with; null when none shows it. */
fun textColorOf(activity: Activity, text: String): Color? {
    textsOf(activity)
    val results = ArrayList<TextLayoutResult>()
    firstInRoots(activity.window.decorView) { textNode(it, text) }?.config?.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(results)
    return results.firstOrNull()?.layoutInput?.style?.color
}

private fun textNode(node: SemanticsNode, text: String): SemanticsNode? =
    if (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) node
    else node.children.firstNotNullOfOrNull { textNode(it, text) }
