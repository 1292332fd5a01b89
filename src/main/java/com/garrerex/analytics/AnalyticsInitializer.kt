/*
 * An androidx.startup initializer that stores the application context in AppContextHolder before
 * App.onCreate runs. It returns the context it was given and depends on no other initializer.
 */
package com.garrerex.analytics

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import analytics.event.AppContextHolder

class AnalyticsInitializer: Initializer<Context> {
    override fun create(context: Context): Context {
        AppContextHolder.application = context.applicationContext as Application
        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
