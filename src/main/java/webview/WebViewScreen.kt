package webview

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The web-view destination (app/navigation2 ScreenComposable, screens other than 0 and 1): a back
 * button that calls [onBack], over a WebView that loads [url]. Its one caller passes 0 and null
 * (which page the route opens is not in the recovered code), so the page stays blank.
 */
fun WebViewScreen(changed: Int, onBack: () -> Unit, url: String?, composer: Composer) {
    (@Composable { WebPage(onBack, url) } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun WebPage(onBack: () -> Unit, url: String?) {
    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        AndroidView(
            factory = { context -> WebView(context).apply { if (url != null) loadUrl(url) } },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
    }
}
