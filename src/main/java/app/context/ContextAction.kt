package app.context

import android.content.Context

/** An app row's click (kind 7): opens the app of the package it is given, when it has a launch activity. */
class ContextAction(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
