package app.clock.worldclock

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.worldclock.CityLabels
import androidx.compose.foundation.layout.fillMaxSize as fillMaxSizeUi
import androidx.compose.foundation.layout.fillMaxWidth as fillMaxWidthUi
import androidx.compose.foundation.layout.padding as paddingUi
import androidx.compose.foundation.layout.Column as ColumnUi
import androidx.compose.foundation.layout.Row as RowUi
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text as TextUi
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment as AlignmentUi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.config2.TwoToneBase
import app.core3.WorldClockCitySelect
import app.ui.LocalNavController
import app.widget.LocalWidgetDataState
import app.worldclock.WorldClockCity
import app.worldclock.WorldClockCityPickerScreen
import com.garrerex.R
import editor.RendererPreview
import editor.WidgetPreviewCard
import json.JsonConfig as AppJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The world-clock widget's content: a row per chosen city with its name, and the time and date
 * there when the widget is drawn.
 */
object WorldClockComposables {

    /**
     * The widget as the renderer registry's world-clock kind draws it: every city, on its palette,
     * in smaller text from three cities on so that they fit two rows of cells.
     */
    @Composable
    fun widget(data: WorldClockData) {
        val small = data.cities.size > 2
        worldClockContent(
            data, data.cities.size, if (small) 8f else 12f, if (small) 2f else 6f, 0f, 0f, 0f, if (small) 11f else 15f, 2f, 0f, 1f,
            GlanceModifier.fillMaxSize().background(Color(data.palette.colors.firstOrNull() ?: 0xFF000000.toInt())),
        )
    }

    /**
     * The first [count] cities of [state], one row each, in [textSize] sp text of the palette's
     * second colour at [alpha], [spacing] dp apart, inside [padding] dp. The card's look (corner,
     * elevation, icon, stroke, line spacing) is its caller's.
     */
    @JvmStatic
    @Composable
    fun worldClockContent(
        state: WorldClockData,
        count: Int,
        padding: Float,
        spacing: Float,
        cornerRadius: Float,
        elevation: Float,
        iconSize: Float,
        textSize: Float,
        lineSpacing: Float,
        strokeWidth: Float,
        alpha: Float,
        modifier: GlanceModifier,
    ) {
        val locale = LocalContext.current.resources.configuration.locales[0]
        val textColor = Color(state.palette.colors.getOrNull(1) ?: 0xFFFFFFFF.toInt()).copy(alpha = alpha)
        val nameStyle = TextStyle(color = ColorProvider(textColor), fontSize = textSize.sp)
        val timeStyle = TextStyle(color = ColorProvider(textColor), fontSize = (textSize * 1.5f).sp, fontWeight = FontWeight.Bold)
        val dateStyle = TextStyle(color = ColorProvider(textColor.copy(alpha = alpha * 0.7f)), fontSize = (textSize * 0.85f).sp)
        val time = DateTimeFormatter.ofPattern("HH:mm", locale)
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
        Column(modifier = modifier.padding(padding.dp), verticalAlignment = Alignment.CenterVertically) {
            state.cities.take(count).forEachIndexed { index, city ->
                if (index > 0) Spacer(GlanceModifier.height(spacing.dp))
                // The city without a zone is the local time.
                val now = ZonedDateTime.now(city.zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault())
                Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = GlanceModifier.defaultWeight()) {
                        Text(CityLabels.displayName(city, locale), style = nameStyle, maxLines = 1)
                        Text(date.format(now), style = dateStyle, maxLines = 1)
                    }
                    Text(time.format(now), style = timeStyle)
                }
            }
        }
    }

    /** Where the city picker hands its choice back to the editor's city list. */
    private const val PICKED_CITY = "world_clock_editor_city"

    /**
     * The world clock's editor page (WorldClockEditorItem's content): the widget's preview over its
     * cities, each with a button that removes it, and a button that opens the city picker, whose
     * choice joins the list; each change goes to the editor's working copy of the data.
     */
    @JvmField
    val cityListLambda: @Composable (TwoToneBase) -> Unit = { editor -> CityList(editor) }

    @Composable
    private fun CityList(editor: TwoToneBase) {
        val state = LocalWidgetDataState.current ?: return
        val navController = rememberNavController()
        CompositionLocalProvider(LocalNavController provides navController) {
            NavHost(navController, "cities", enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                composable("cities") { entry ->
                    // the picker's choice, once it is back here
                    LaunchedEffect(entry) {
                        val picked = entry.savedStateHandle.remove<String>(PICKED_CITY) ?: return@LaunchedEffect
                        val city = if (picked == "-1") WorldClockCity.DEFAULT else AppJson.json.decodeFromString(WorldClockCity.serializer(), picked)
                        val data = state.value as WorldClockData
                        state.value = data.copy(cities = data.cities + city)
                    }
                    val data = state.value as WorldClockData
                    val locale = LocalConfiguration.current.locales[0]
                    val localLabel = stringResource(R.string.world_clock_default_city)
                    ColumnUi(Modifier.fillMaxSizeUi().verticalScroll(rememberScrollState())) {
                        RendererPreview { WidgetPreviewCard(editor, 0f, 0.9f, data, null, false) }
                        data.cities.forEachIndexed { index, city ->
                            RowUi(Modifier.fillMaxWidthUi().paddingUi(start = 16.dp), verticalAlignment = AlignmentUi.CenterVertically) {
                                TextUi(CityLabels.displayName(city, locale, localLabel), Modifier.weight(1f))
                                IconButton({ state.value = data.copy(cities = data.cities.filterIndexed { i, _ -> i != index }) }) {
                                    Icon(Icons.Filled.Close, stringResource(R.string.world_clock_remove_city))
                                }
                            }
                        }
                        TextButton({ navController.navigate(WorldClockCitySelect(PICKED_CITY)) }, Modifier.paddingUi(horizontal = 8.dp)) {
                            TextUi(stringResource(R.string.world_clock_add_city))
                        }
                    }
                }
                composable<WorldClockCitySelect> { entry ->
                    val route = entry.toRoute<WorldClockCitySelect>()
                    WorldClockCityPickerScreen(route.resultKey, route.selectedKey)
                }
            }
        }
    }
}
