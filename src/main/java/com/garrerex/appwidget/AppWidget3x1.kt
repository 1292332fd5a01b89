/*
 * Declares an app widget receiver that takes all its behavior from GlanceWidgetReceiver.
 */
package com.garrerex.appwidget

import app.widget12.GlanceWidgetReceiver

class AppWidget3x1 : GlanceWidgetReceiver()
