/*
 * Shows a full-screen centred column with the storage rationale and a button, and the button asks
 * the system for READ_EXTERNAL_STORAGE through Accompanist's remembered permission state.
 */
package app.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

object PermissionContent {

    /**
     * What the main screen shows below API 27 until the storage permission is granted: why it is
     * needed and a button that asks for it.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun show() {
        // The state is remembered across recompositions, so the request launched below reports the
        // user's answer into this same object.
        val permission = rememberPermissionState("android.permission.READ_EXTERNAL_STORAGE")
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.permission_storage_rationale))
            // The request is launched from the click handler and not during composition, as
            // Accompanist requires.
            Button(onClick = { permission.launchPermissionRequest() }, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.permission_grant))
            }
        }
    }
}
