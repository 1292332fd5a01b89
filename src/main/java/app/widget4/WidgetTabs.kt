package app.widget4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PermDeviceInformation
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab as TabItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.clock.ClockPageContent
import app.calendar.ui.CalendarPage
import app.compose2.PhotoScreen
import app.playback.PlayerPage
import app.core3.EditorRoot
import app.ads.AdsRepository
import app.state.AppState
import app.ui.LocalNavController
import com.garrerex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.viewmodel.CountDownScreen
import app.deviceinfo.DeviceInfoUi

/**
 * The kinds of widget that the home's tabs show, in the order of its pages (the compiled
 * WidgetTabsKt.kt names it WidgetTabType).
 */
enum class Tab { Clock, Player, Calendar, DeviceInfo, Photo, CountDown }

/** One tab of the home: its kind, title and icon, and the page it shows. */
class WidgetTabItem(val type: Tab, val title: String, val icon: ImageVector, val content: @Composable () -> Unit)

/** The home's tabs, one pager page each. */
class WidgetTabs(val tabs: List<WidgetTabItem>)

/** Which tab the top bar shows as selected. */
class TopBarState {
    val selection = Selection()

    class Selection {
        var currentIndex by mutableIntStateOf(0)
    }
}

/** The home's state that outlives a page change: its top bar's. */
class WidgetTabsState {
    val topBar = TopBarState()
}

/**
 * The home, the Kotlin form of the compiled WidgetTabsScreen (WidgetTabsKt.kt): a tab per kind of
 * widget (clock, player, calendar, device info, photo, countdown) over a pager that starts on the
 * first, the top bar with the tabs, and the floating button.
 */
@Composable
fun WidgetTabsScreen() {
    val tabList = WidgetTabs(listOf(
        WidgetTabItem(Tab.Clock, stringResource(R.string.nav_clock_component), Icons.Filled.AccessTime) {
            ClockPageContent.renderPageContent(PaddingValues(), currentComposer, 0)
        },
        WidgetTabItem(Tab.Player, stringResource(R.string.nav_player_component), Icons.Filled.MusicNote) { PlayerPage(PaddingValues()) },
        WidgetTabItem(Tab.Calendar, stringResource(R.string.nav_calendar_component), Icons.Filled.CalendarMonth) { CalendarPage() },
        WidgetTabItem(Tab.DeviceInfo, stringResource(R.string.nav_device_info_component), Icons.Filled.PermDeviceInformation) {
            DeviceInfoUi.DeviceInfoScreen(androidx.compose.foundation.layout.PaddingValues())
        },
        WidgetTabItem(Tab.Photo, stringResource(R.string.nav_photo_album_component), Icons.Filled.Photo) { PhotoScreen(PaddingValues()) },
        WidgetTabItem(Tab.CountDown, stringResource(R.string.nav_count_down_component), Icons.Filled.Timer) {
            CountDownScreen(androidx.compose.foundation.layout.PaddingValues())
        },
    ))
    val pagerState = rememberPagerState(0) { tabList.tabs.size }
    val tabsState = remember { WidgetTabsState() }
    // The top bar follows the page the pager settles on
    LaunchedEffect(pagerState.currentPage) {
        tabsState.topBar.selection.currentIndex = pagerState.currentPage
        synchronized(AdsRepository.lock) { AdsRepository.currentScreen = tabList.tabs[pagerState.currentPage].type }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WidgetTabsTopBar(pagerState, tabList, tabsState) },
        floatingActionButton = { WidgetTabsFab(LocalNavController.current) },
        containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.99f),
    ) { padding ->
        HorizontalPager(pagerState, Modifier.padding(padding).fillMaxSize()) { page -> tabList.tabs[page].content() }
    }
}

@Composable
fun WidgetTabsTopBar(pagerState: PagerState, widgetTabs: WidgetTabs, tabsState: WidgetTabsState) {
    WidgetConfigScreen(pagerState, widgetTabs, tabsState.topBar)
}

/** The floating button: a new widget in the editor. */
@Composable
fun WidgetTabsFab(navController: NavController?) {
    FloatingActionButton(onClick = { navController?.navigate(EditorRoot.INSTANCE) }) {
        Icon(Icons.Filled.Add, stringResource(R.string.route_editor))
    }
}

/**
 * The top bar's content: the selected tab's title with the VIP and settings actions (none while
 * the screen configures a widget for the launcher), then the tab row, which scrolls the pager to
 * the tab clicked; the row shows while the content is [visible].
 */
@Composable
fun TopBarContent(
    density: Density,
    scope: CoroutineScope,
    pagerState: PagerState,
    animatedTab: State<Int>,
    topBarState: TopBarState,
    isConfigure: Boolean,
    widgetTabs: WidgetTabs,
    visible: Boolean,
    navController: NavController?,
    appState: State<AppState>,
) {
    Column(Modifier.fillMaxWidth().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(widgetTabs.tabs[animatedTab.value].title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (!isConfigure) {
                // Subscribers open their VIP page, everyone else the paywall
                val vip = WidgetActionLambda(navController, if (appState.value.subscription.active) 4 else 0)
                TitledItem(Icons.Filled.Star, stringResource(R.string.route_vip)) { vip() }
                val settings = WidgetActionLambda(navController, 2)
                TitledItem(Icons.Filled.Settings, stringResource(R.string.route_settings)) { settings() }
            }
        }
        if (visible) {
            ScrollableTabRow(selectedTabIndex = topBarState.selection.currentIndex, edgePadding = 8.dp) {
                widgetTabs.tabs.forEachIndexed { index, item ->
                    TabItem(
                        selected = index == topBarState.selection.currentIndex,
                        onClick = { scope.launch(block = WidgetRefreshAction(pagerState, index)) },
                        text = { Text(item.title) },
                        icon = { Icon(item.icon, null) },
                    )
                }
            }
        }
    }
}
