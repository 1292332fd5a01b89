/*
 * Broadcast receiver that passes each received intent and context to a HandleActionBlock launched
 * on a background coroutine, so onReceive itself returns at once.
 */
package com.garrerex.appwidget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import broadcast.HandleActionBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WidgetActionReceiver : BroadcastReceiver() {
  /**
   * SupervisorJob keeps one failing action from cancelling the scope and the actions launched
   * after it.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  override fun onReceive(context: Context, intent: Intent) {
    scope.launch(block = HandleActionBlock(intent, context))
  }
}
