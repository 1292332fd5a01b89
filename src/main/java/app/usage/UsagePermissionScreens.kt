package app.usage

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/** The usage-access screens' body: why the app asks for usage access. */
@Composable
fun UsagePermissionBody(padding: PaddingValues) {
    Column(Modifier.padding(padding).padding(24.dp)) {
        Text(stringResource(R.string.usage_access_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.usage_access_text), Modifier.padding(top = 12.dp))
    }
}

/** The usage-access screens' bottom bar: a button that opens the system's usage-access settings. */
@Composable
fun UsagePermissionBottomBar(context: Context) {
    Button(
        onClick = { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(stringResource(R.string.usage_access_open))
    }
}

/** The usage-access dialog's body, the same as the permission screen's. */
@Composable
fun UsageAccessBody(padding: PaddingValues) = UsagePermissionBody(padding)

/** The usage-access dialog's bottom bar, the same as the permission screen's. */
@Composable
fun UsageAccessBottomBar(context: Context) = UsagePermissionBottomBar(context)
