/*
 * Writes a fixed greeting line to the app log through LogConfig.
 */
package androidx.glance.appwidget

import logging.LogConfig

fun showHello() {
    LogConfig.d("---------Hello, world!---------Hello, world!---------Hello, world!---------Hello, world!")
}
