package app.api

import android.content.Context

/**
 * The frames API's preferences (written from its callers: LambdaDispatcher kind 21 makes it from
 * the app's Context, kind 16 hands it to DataSource); its callers read nothing of it yet.
 */
class AppPrefs(val context: Context)
