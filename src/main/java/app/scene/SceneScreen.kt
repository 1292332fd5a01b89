package app.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garrerex.R

object SceneScreen {

    /**
     * The main screen's "widget.scene" route, drawn on the theme's background since MainActivity
     * shows no wallpaper behind it; [modifier] defaults to the whole window.
     */
    @Composable
    fun SceneContent(modifier: Modifier?) {
        Box((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.scene_title), color = MaterialTheme.colorScheme.onBackground)
        }
    }
}
