/*
 * Compose screens for picking an installed app and showing the pick. AppSelectorField turns a
 * stored package name into its label and takes over any value posted under "pkg" on the current
 * back stack entry. AppPickerScreen places AppList under a top bar that collapses as the list
 * scrolls. AppList keeps the selected package and the loaded apps in remembered state, fills the
 * apps through once-only effects, and calls scrollToSelected again each time the loaded list
 * changes.
 */
package app.widget14

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.event.AppContextHolder
import app.model.AppBean
import app.ui.LocalNavController
import app.ui.state.savedStateSaver

/**
 * Card row for a single installed app inside the picker list.
 */
@Composable
fun AppIconRow(bean: AppBean, selectedPackage: String, onSelected: (AppBean) -> Unit) {
    // An alpha of 0 makes the card's fill transparent, so only the 10.dp/5.dp outer padding and
    // the rounded 10.dp shape shape the row.
    Surface(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
    ) {
        AppIconRowContent(onSelected, bean, selectedPackage)
    }
}

/**
 * Full-screen app picker: a collapsing top bar over the list of installed apps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppPickerScreen(pkg: String) {
    val navController = LocalNavController.current
    // The second argument is canScroll, and returning true lets the bar react to scrolling at all
    // times: it collapses as the list scrolls and expands again once the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        rememberTopAppBarState(),
        { true },
    )
    // Hooking the scaffold into nested scroll is what passes the list's scroll deltas to
    // scrollBehavior; without it the top bar never collapses.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { AppPickerTopBar(scrollBehavior, navController) },
    ) { padding ->
        AppList(padding, pkg)
    }
}

/**
 * Lazy list of installed apps. A progress indicator is shown while the
 * list holds at most one entry.
 */
@Composable
fun AppList(contentPadding: PaddingValues, selectedPackage: String) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    // Remembered without a key, so a later change to selectedPackage does not reset it, and the
    // first value is kept for as long as AppList stays in composition.
    val selected = remember { mutableStateOf(selectedPackage) }
    val apps = remember { mutableStateOf(emptyList<AppBean>()) }
    val listState = rememberLazyListState()

    LaunchedEffect(Unit) { syncInstalledApps(context) }

    // The label is read here because stringResource is composable and cannot be called from inside
    // the LaunchedEffect coroutine below.
    val allAppsLabel = stringResource(2131820983)
    LaunchedEffect(Unit) { collectApps(allAppsLabel, apps) }

    // Re-runs whenever the loaded list changes.
    LaunchedEffect(apps.value) { scrollToSelected(listState, apps, selected) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
    ) {
        appItems(apps, navController, selected)
    }

    // apps starts as an empty list, so the spinner shows from the first frame until the loaded
    // list holds two or more entries, and it shows next to the list rather than replacing it.
    if (apps.value.size <= 1) {
        CircularProgressIndicator()
    }
}

/**
 * Field showing the label of the chosen app. It follows the "pkg" result
 * posted to the current back stack entry and reports every new value
 * through [callback].
 */
@Composable
fun AppSelectorField(value: String?, callback: (String) -> Unit) {
    val selected = rememberSaveable(saver = savedStateSaver()) { mutableStateOf(value) }
    val navController = LocalNavController.current

    // This is null when there is no nav controller or back stack entry; otherwise it is the
    // LiveData through which a picker result stored under "pkg" on this entry arrives.
    val pkgLiveData = navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("pkg")
    val picked = if (pkgLiveData == null) {
        null
    } else {
        pkgLiveData.observeAsState()
    }

    val context = LocalContext.current
    // This runs during composition, so whenever this body runs with a non-null posted package,
    // that package replaces selected and is passed to callback; a picked result therefore
    // overrides the field's own value.
    if (picked != null) {
        val pickedValue = picked.value
        if (pickedValue != null) {
            selected.value = pickedValue
            callback(pickedValue)
        }
    }

    val current = selected.value
    val appName: String
    // Null, empty and "-1" all mean no particular app and show the fallback string, so "-1" gives
    // the resource label while any other package name goes through the lookup below.
    if (current != null && current.isNotEmpty() && "-1" != selected.value) {
        val packageName = selected.value ?: ""
        var label = packageName
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed;
            // the catch then leaves label as the raw package name, so "x.y" is displayed as "x.y".
            val info = AppContextHolder.appContext.packageManager.getApplicationInfo(packageName, 0)
            label = AppContextHolder.appContext.packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        appName = label
    } else {
        appName = stringResource(2131820983)
    }

    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        shape = RoundedCornerShape(12),
        color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        AppSelectorContent(navController, selected, appName, context)
    }
}
