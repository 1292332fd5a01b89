/*
 * Shows the music apps from MusicAppRepository as a clickable list inside a dialog hosted by
 * IntentTrampolineActivity. handle sets the activity's Compose content, and List starts the
 * repository load while collecting its apps into local state. List renders each app with AppItem,
 * and a click launches that package's launcher intent. populateLazyColumn reuses AppItem to add
 * the same rows to another LazyColumn, where a click stores the package name in the caller's state
 * instead of launching. Rows are keyed by package name, so package names must be unique, since
 * LazyColumn rejects duplicate keys.
 */
package com.garrerex.player.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import appicon.AppIconFetcherFactory
import app.model.AppBean
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.toUri
import com.garrerex.appwidget.x.IntentTrampolineActivity

class MusicAppDialogHandler {
    /**
     * Draws one app row on a fully transparent surface; the whole row is clickable and passes the
     * package name to onClick.
     */
    @Composable
    fun AppItem(appBean: AppBean, onClick: (String) -> Unit = {}) {
        val context = LocalContext.current
        // App icons are loaded through the appicon:// scheme.
        val imageRequest = remember {
            ImageRequest.Builder(context).fetcherFactory<coil3.Uri>(AppIconFetcherFactory(0))
        }
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(appBean.packageName) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val painter = rememberAsyncImagePainter(
                    imageRequest.data(Uri.parse("appicon://" + appBean.packageName).toString().toUri()).build()
                )
                // The "-1" entry has no icon and a larger label.
                if (appBean.packageName != "-1") {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(46.dp, 30.dp).padding(end = 16.dp),
                    )
                }
                // weight(1f) gives the label all width left after the icon, or the whole row for
                // the "-1" entry.
                Text(
                    text = appBean.appName,
                    modifier = Modifier.weight(1f),
                    fontSize = if (appBean.packageName != "-1") 17.sp else 25.sp,
                )
            }
        }
    }

    @Composable
    private fun List() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        var apps by remember { mutableStateOf<List<AppBean>>(emptyList()) }
        val listState = rememberLazyListState()
        // Loading and collecting run as separate effects keyed on Unit, so each starts once when
        // List enters composition and is cancelled when it leaves. Collection does not wait for
        // the load to finish.
        LaunchedEffect(Unit) {
            MusicAppRepository.load(context)
        }
        LaunchedEffect(Unit) {
            MusicAppRepository.apps.collect { apps = it }
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // getLaunchIntentForPackage returns null for a package without a launcher activity,
            // and then the click does nothing.
            items(apps, key = { appBean -> appBean.packageName }) { appBean ->
                AppItem(appBean, { packageName ->
                    context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
                })
            }
        }
        // Show a spinner until the app list has been filled.
        if (apps.isEmpty()) {
            // The spinner is a sibling of the LazyColumn inside the centred Box, so it sits in the
            // middle of the list area. An empty list from the repository keeps it showing.
            CircularProgressIndicator()
        }
    }

    /**
     * Replaces the activity's content with the app-list dialog; dismissing the dialog finishes the
     * activity. The intent is not read, and the function returns true every time.
     */
    fun handle(x: IntentTrampolineActivity, intent: Intent): Boolean {
        x.setContent {
            AlertDialog(
                onDismissRequest = { x.finish() },
                confirmButton = {},
                dismissButton = {},
                title = {},
                text = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .heightIn(max = 350.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        List()
                    }
                },
            )
        }
        return true
    }

    /** The list's lambdas as app/widget14 ScreenLambda kinds 0 and 1 call them (declared nowhere, written from there). */
    companion object {
        /** The key of [app]'s row: its package name (also ListItemSelector kind 6's key). */
        @JvmStatic
        fun handleApp(app: AppBean): Any = app.packageName

        /** [AppItem]'s default click: nothing. */
        fun handlePackage(packageName: String): Any = Unit

        /**
         * The list's rows in a LazyColumn of another screen (app/widget14 NavObserverLambda kind 0; written from
         * there): the music apps loaded, each a row whose click puts its package in [selected].
         */
        @JvmStatic
        fun populateLazyColumn(selected: MutableState<String?>, handler: MusicAppDialogHandler, context: Context, scope: LazyListScope) {
            // Reads apps.value once at the moment of the call rather than collecting it, so the
            // rows show whichever list is current then; the context parameter is not used.
            scope.items(MusicAppRepository.apps.value, key = { it.packageName }) { appBean ->
                handler.AppItem(appBean) { selected.value = it }
            }
        }
    }
}
