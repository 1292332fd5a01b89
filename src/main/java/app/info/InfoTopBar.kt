package app.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * The app-info screen's top bar (written from AppInfo.showScaffold's call): its title, collapsing
 * with the content's scroll, and a back arrow that leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoTopBar(scrollBehavior: TopAppBarScrollBehavior, navController: NavHostController?) {
    LargeTopAppBar(
        title = { Text("App info") },
        navigationIcon = {
            IconButton(onClick = { navController?.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
