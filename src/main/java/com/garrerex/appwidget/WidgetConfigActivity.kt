/*
 * Screen that renders ScreenContent for the widget id carried by the launching intent, renders it
 * again for each new intent, and finishes itself once the device orientation differs from the one
 * seen at creation.
 */
package com.garrerex.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseActivity
import app.widget.ui.ScreenContent
import util.setEdgeToEdge

class WidgetConfigActivity : BaseActivity() {
  /**
   * Baseline orientation for onConfigurationChanged; stays -1 until onCreate records it.
   */
  private var savedOrientation = -1

  companion object {
    const val DEFAULT_VALUE = 0

  }

  // Đóng màn hình khi xoay thiết bị
  override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (savedOrientation != newConfig.orientation) {
          finish()
        }
      }
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setEdgeToEdge(darkTheme = false);

        handleIntent(intent)
        // Recorded after the first render; a later change, for example from portrait to landscape,
        // makes onConfigurationChanged call finish.
        savedOrientation = resources.configuration.orientation;
      }

  override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
      }

  private fun handleIntent(intent: Intent) {
        // A missing extras bundle and a missing extra both give 0, which equals
        // AppWidgetManager.INVALID_APPWIDGET_ID.
        val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        setContent {
          ScreenContent(appWidgetId)
        }
      }
}
