package app.compose5

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.paywall.paywallDialog

/**
 * The content of the navigation graph's fixed destinations (app/navigation2 AppNavGraph), one kind
 * a destination, as R8 merged them into one class. Their screens belong to features not yet
 * written, so each shows the title its route names: 12 PageRoute, 15 Page1Route, 16 Page4Route,
 * 17 Page7Route, 18 Page9Route, 19 Page13Route, 20 Page16Route, 21 Page18Route, 22 Page19Route;
 * 13 is the permission screen and 14 the paywall (app/paywall paywallDialog).
 * Kinds 24 and 25 are app/loading LoadingSpinners' bodies, written when that folder is built.
 */
class ComposeLambda(private val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            12 -> { { DestinationTitle("Page") } }
            13 -> { { PermissionScreen() } }
            14 -> { { paywallDialog(null, "route", false, currentComposer, 0, 5) } }
            15 -> { { DestinationTitle("Page 1") } }
            16 -> { { DestinationTitle("Page 4") } }
            17 -> { { DestinationTitle("Page 7") } }
            18 -> { { DestinationTitle("Page 9") } }
            19 -> { { DestinationTitle("Page 13") } }
            20 -> { { DestinationTitle("Page 16") } }
            21 -> { { DestinationTitle("Page 18") } }
            22 -> { { DestinationTitle("Page 19") } }
            else -> throw IllegalArgumentException("ComposeLambda kind $kind is not a destination")
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun DestinationTitle(title: String) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** Which permission the route asks for is not in the recovered code: it opens the app's settings. */
@Composable
private fun PermissionScreen() {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Permission", style = MaterialTheme.typography.titleLarge)
        Text("Allow the permission in the app's settings.", Modifier.padding(vertical = 8.dp))
        Button(onClick = {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }) { Text("Open settings") }
    }
}
