/*
 * Maps an integer action code to one side effect on the given Context, so that a settings row can
 * hold a callback that takes no arguments. invoke runs the branch chosen by action. It returns
 * Unit for codes 0–5 and 10, and whatever the delegated call returns for codes 6–9. Codes 1 and 5
 * open the same link built from the package name, and only code 1 logs an event first. Any code
 * outside 0–10 falls through to m0_2.H.
 */
package app.compose.content

import access.Permission
import analytics.event.EventTracker
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.compose3.photoFrameDiskCache
import app.usage.ActionHandler
import app.usage.UsageStatsHelper
import app.util.ModifierFactory
import com.google.android.gms.internal.measurement.z1
import com.google.android.gms.internal.play_billing.m0_2
import permission.PermissionRequester
import player.PlayerContext
import share.ShareLinks

/**
 * action is fixed at construction; SettingsItemContent creates instances with codes 0, 1 and 2 and
 * keeps them in its composer.
 */
class SettingsItemAction(
    private val context: Context,
    private val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (action) {
            0 -> {
                // The title-visibility extra is set to 1 on the C field, cast to Intent, before
                // b() and l() are called with the context and the privacy URL.
                val intent = K.v0_2(10, 0.toByte())
                (intent.C as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                intent.b().l(context, Uri.parse("https://app.example/privacy"))
                Unit
            }
            1 -> {
                // Only this branch logs "rate_us"; code 5 makes the same two link calls without
                // logging.
                EventTracker.logEvent("rate_us", null)
                val packageName = context.packageName
                ModifierFactory.openLink(context, ModifierFactory.linkFor(packageName))
                Unit
            }
            2 -> {
                EventTracker.logEvent("setting_share_click", PlayerContext(4))
                val frame = Intent()
                frame.setAction("android.intent.action.SEND")
                val packageName = context.packageName
                // The link is built from the package name with the literal "setting" as the second
                // argument.
                val shareUrl = ShareLinks.create(packageName, "setting")
                val tagText = context.getString(2131820588)
                // Spaces are not allowed inside a hashtag
                val share = " #" + tagText.replace(" ", "_")
                // The formatted resource takes the hashtag first and the link second; for example,
                // tag text "My App" becomes " #My_App" before formatting.
                val sendIntent = context.getString(2131820951, share, shareUrl)
                frame.putExtra("android.intent.extra.TEXT", sendIntent)
                frame.setType("text/plain")
                // Wrapping the send intent in a chooser lets the user pick the target app; the
                // chooser title is the literal "share".
                context.startActivity(Intent.createChooser(frame, "share"))
                Unit
            }
            3 -> {
                val audio = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                audio.addFlags(268435456)
                context.startActivity(audio)
                Unit
            }
            4 -> {
                // The read-external-storage permission is requested against the activity found
                // from the context, and ActionHandler(context, 0) is handed to the requester as
                // its block.
                val consent = UsageStatsHelper.findFragmentActivity(context)
                val builder = arrayOf(Permission.READ_EXTERNAL_STORAGE)
                val block = ActionHandler(context, 0)
                PermissionRequester.request(consent, builder, block)
                Unit
            }
            5 -> {
                val packageName = context.packageName
                ModifierFactory.openLink(context, ModifierFactory.linkFor(packageName))
                Unit
            }
            6 -> photoFrameDiskCache(context)
            7 -> z1.q(context, "aqs/sessionConfigsDataStore.data")
            8 -> z1.q(context, "aqs/sessionDataStore.data")
            9 -> m0_2.l(context)
            10 -> {
                try {
                    val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    intent.addFlags(268435456)
                    // If no activity handles this settings action, ActivityNotFoundException is
                    // caught and an explicit component in the system settings app is tried
                    // instead.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Fall back to opening the settings screen directly
                    try {
                        val intent = Intent();
                        intent.addFlags(268435456);
                        intent.setComponent(
                            ComponentName(
                                "com.android.settings",
                                "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                            )
                        );
                        // The ":settings:show_fragment" extra names the fragment that the settings
                        // activity should show.
                        intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                        context.startActivity(intent);
                    } catch (e: Exception) {
                        // Any exception from the fallback, not only ActivityNotFoundException, is
                        // printed and swallowed, so invoke still returns Unit.
                        e.printStackTrace();
                    }
                }
                Unit
            }
            else -> m0_2.H(context)
        }
}
