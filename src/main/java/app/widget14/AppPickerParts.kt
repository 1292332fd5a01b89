package app.widget14

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.model.AppBean
import com.garrerex.R
import com.garrerex.player.app.MusicAppDialogHandler
import data.AppDao
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.Serializable

/*
 * The installed-app picker's pieces that AppPickerUi calls (declared nowhere; written from its calls): the list's
 * rows and loading, its top bar, the field's row and the picker's route.
 */

/** The picker's route: the package shown as chosen when it opens. */
@Serializable
data class AppPickerRoute(val pkg: String)

/** One app's row: its icon and label (the music-app list's row) after a radio button that shows whether it is the chosen one. */
@Composable
fun AppIconRowContent(onSelected: (AppBean) -> Unit, bean: AppBean, selectedPackage: String) {
    Row(Modifier.fillMaxWidth().clickable { onSelected(bean) }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = bean.packageName == selectedPackage, onClick = { onSelected(bean) })
        MusicAppDialogHandler().AppItem(bean) { onSelected(bean) }
    }
}

/** The picker's collapsing top bar: its title and a back arrow that leaves the picker. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppPickerTopBar(scrollBehavior: TopAppBarScrollBehavior, navController: NavHostController?) {
    LargeTopAppBar(
        title = { Text(stringResource(R.string.app_picker_title)) },
        navigationIcon = {
            IconButton(onClick = { navController?.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** Brings the installed apps into the app table (ContextCoroutine, on the IO dispatcher). */
suspend fun syncInstalledApps(context: Context) = coroutineScope { ContextCoroutine(context) }

/** Mirrors the app table into [apps], after an entry "-1" labelled [allAppsLabel] (the choice of every app). */
suspend fun collectApps(allAppsLabel: String, apps: MutableState<List<AppBean>>) {
    AppDao.instance.observeApps().collect { list ->
        apps.value = listOf(AppBean("-1", allAppsLabel, 0, 0, true)) + list
    }
}

/** Scrolls the list to the chosen app's row, when the list holds it. */
suspend fun scrollToSelected(listState: LazyListState, apps: MutableState<List<AppBean>>, selected: MutableState<String>) {
    val index = apps.value.indexOfFirst { it.packageName == selected.value }
    if (index >= 0) listState.scrollToItem(index)
}

/**
 * The list's rows; a click chooses that app and hands its package to the screen that opened the picker (its
 * back-stack entry's "pkg", which AppSelectorField follows), then leaves the picker.
 */
fun LazyListScope.appItems(apps: MutableState<List<AppBean>>, navController: NavHostController?, selected: MutableState<String>) {
    items(apps.value, key = { it.packageName }) { bean ->
        AppIconRow(bean, selected.value) {
            selected.value = it.packageName
            navController?.previousBackStackEntry?.savedStateHandle?.set("pkg", it.packageName)
            navController?.popBackStack()
        }
    }
}

/** The field's row: the chosen app's label; a click opens the picker at the chosen app. */
@Composable
fun AppSelectorContent(navController: NavHostController?, selected: MutableState<String?>, appName: String, context: Context) {
    Row(
        Modifier.fillMaxWidth().clickable { navController?.navigate(AppPickerRoute(selected.value ?: "-1")) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(appName)
    }
}
