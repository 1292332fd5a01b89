package com.garrerex.host

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.widget12.PlacedWidgets
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The window bounds of the Compose node under [view] whose text or content description is [label]. */
fun boundsOf(view: View, label: String): Rect = node(view, label)!!.boundsInWindow

/** Taps [view] at ([x], [y]) in pixels and lets the main looper run half a second. */
fun tap(view: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

/** The colours of the visible texts that the launcher shows for widget [id] (a transparent text aside). */
fun PlacedWidgets.textColours(id: Int): List<Int> {
    val view = shadow.getViewFor(id) ?: return emptyList()
    return PlacedWidgets.views(view, TextView::class.java).filter { it.text.isNotEmpty() }.map { it.currentTextColor }
        .filter { android.graphics.Color.alpha(it) != 0 }
}

private fun node(view: View, label: String): SemanticsNode? = when (view) {
    is RootForTest -> node(view.semanticsOwner.unmergedRootSemanticsNode, label)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), label) }
    else -> null
}

private fun node(node: SemanticsNode, label: String): SemanticsNode? =
    if (label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) node
    else node.children.firstNotNullOfOrNull { node(it, label) }
