package actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The force-update prompt's clicks (app/widget6 ContextLambdas), declared nowhere and written from those callers; [kind]
 * picks the click. Guess: the primary (3) and upgrade (5) buttons open the app's store page, the secondary button (4) and
 * the title row (10) close the screen that shows the prompt.
 */
class ContextActions(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3, 5 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No store app: the store's web page.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            else -> (context as? Activity)?.finish()
        }
    }
}
