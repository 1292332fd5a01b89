package app.editor2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/**
 * The player editor's page while the app may not follow the media sessions (AudioPlayerEditor's Scaffold content):
 * why it needs notification access; the bar below (app/widget6 WidgetPreviewContent) opens the setting.
 */
val PreviewScaffoldContent: @Composable (PaddingValues) -> Unit = { padding ->
    Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.player_access_text))
    }
}
