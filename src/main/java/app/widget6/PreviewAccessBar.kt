package app.widget6

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/**
 * The player editor's bottom bar while the app may not follow the media sessions (app/editor2 AudioPlayerEditor),
 * declared nowhere and written from that caller: a button that opens the notification access settings.
 */
@Composable
fun WidgetPreviewContent(context: Context) {
    Row(Modifier.fillMaxWidth().padding(WindowInsets.navigationBars.asPaddingValues()).padding(16.dp, 10.dp)) {
        Button(onClick = {
            try {
                context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // no settings screen for it on this device
            }
        }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.player_access_grant))
        }
    }
}
