/*
 * Draws the clock tab with Jetpack Compose by calling Composer group methods directly.
 * renderPageContent, reached through ClockPageContentLayout, collects paged items from
 * SettingsViewModel.stateFlow into a LazyVerticalStaggeredGrid whose scroll state is stored in
 * that view model, and fills the grid with a remembered ClockGridContent. renderClockItem chooses
 * a renderer from an item's runtime type, and renderClockCard shows a fixed light-mode analog
 * preview in a Card. Each function opens a restart group, packs per-parameter change bits into one
 * Int, skips its body when nothing changed, then closes the group and registers a lambda that
 * reruns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.clock

import Ac.AdItem
import Dc.ClockPageEffects
import De.ClockItems
import ads2.PairKey
import android.content.res.Configuration
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.clock.worldclock.WorldClockData
import app.clock.worldclock.WorldClockWidget
import app.core3.EditorRoot
import app.ui.LocalNavController
import app.ui5.Paddings
import app.ui5.SlotStyles
import app.valvarex.ValvaRexWidget
import app.widget18.WidgetViewModel
import app.widget4.Tab
import app.widget5.ThemeDefinition
import app.widget7.UnitIWData
import app.widget7.WidgetData
import calendar.palette2.CalendarSTNData
import calendar.palette2.CalendarStnWidget
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.IconCatalog
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.M3AnalogDialCompanion
import clock.material3.bean.Palette
import com.google.android.gms.internal.play_billing.ActivityLookup
import com.google.android.gms.internal.play_billing.WidgetItemCard
import Le.ValvaRexItem
import materialyou.MaterialYouWidget
import valvarex.bean.ValvaRexData
import widget.digitalclock.DigitalClockData
import widget.digitalclock.DigitalClockKind

object ClockPageContent {
    /**
     * One composable lambda instance that forwards padding, composer and change bits to
     * renderPageContent; with tracking off, recomposition of the page is driven by
     * renderPageContent's own restart group.
     */
    @JvmField
    val ClockPageContentLayout = composableLambdaInstance(-1429536457, false) { padding: PaddingValues, c: Composer, changed: Int -> renderPageContent(padding, c, changed) }

    @JvmStatic
    fun renderPageContent(padding: PaddingValues, m: Composer?, i: Int) {
        val composer = m as Composer
        // Opened here and closed by endRestartGroup below; every path in between must leave the
        // groups balanced, which is why the skip path calls skipToGroupEnd.
        composer.startRestartGroup(-107851780)
        // When the caller passed no bits for padding (i and 6 is 0), they are computed here: 4 if
        // composer.changed reports padding changed, else 2.
        val flags = if ((i and 6) == 0) (if (composer.changed(padding)) 4 else 2) or i else i
        // The body runs unless the low bits equal 2, meaning padding is reported unchanged.
        // Otherwise the else branch calls composer.skipToGroupEnd() instead.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // The context must resolve to a ComponentActivity or the cast throws. Both view models
            // below live in that activity's ViewModelStore, so every composable on the same
            // activity gets the same instances.
            val activity = ActivityLookup.findActivity(composer.consume(LocalContext) as Context) as ComponentActivity
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val viewModel = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SettingsViewModel::class]
            // darkMode, next, keeps only the night bits of uiMode: a uiMode of 0x21 leaves 0x20,
            // UI_MODE_NIGHT_YES, so it is true; 0x11 leaves 0x10, so it is false.
            val widgetViewModel = ViewModelProvider(activity)[WidgetViewModel::class.java] as WidgetViewModel?
            val darkMode = (composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // May be null; the navigation lambdas in this file call navigate through ?., so clicks
            // then do nothing.
            val navController = composer.consume(LocalNavController) as NavController?
            // The grid state is kept in the view model so it survives recomposition
            var gridState: LazyStaggeredGridState? = viewModel.uiState
            // Only the first composition against this SettingsViewModel finds null; later ones,
            // even after the page leaves and re-enters composition, get the stored state back and
            // reopen at the old scroll position.
            if (gridState == null) {
                // Both branches open a group with their own key and close it with endReplaceGroup(),
                // so either path leaves the group structure balanced.
                composer.startReplaceGroup(-566330477)
                gridState = LazyStaggeredGridState()
                viewModel.uiState = gridState
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-566332523)
                composer.endReplaceGroup()
            }
            // Collects the paging flow inside this composition; the resulting LazyPagingItems goes
            // to TrackPage and into the grid content, and its identity is one of the content keys
            // below.
            val state = (@Composable { viewModel.stateFlow.collectAsLazyPagingItems() } as (Composer, Int) -> LazyPagingItems<Any>)(composer, 0)
            val page = Tab.Clock
            ClockPageEffects.TrackPage(page, state, composer, 70)
            ClockPageEffects.bindGridState(page, gridState, composer, 6)
            val gridConfig = ClockItems.gridConfig(composer)
            val cells = StaggeredGridCells.Fixed(gridConfig.columns)
            val spacing = gridConfig.spacing
            // The same spacing is used twice: between columns here, and as the grid's vertical
            // item spacing when the grid is emitted.
            val arrangement = Arrangement.spacedBy(spacing)
            val f = 16.dp
            // A 16dp inset on all four sides is combined with the host padding and becomes
            // contentPadding, which lies inside the scrolling area, so items can scroll through it
            // instead of being cut off.
            val contentPadding = Paddings.additivePadding(PaddingValues(f, f, f, f), padding)
            // widthIn comes before fillMaxSize, so the grid fills the available space but is never
            // wider than sizeLimit; the SlotStyles.colorDefault modifier is applied last.
            val modifier = Modifier.widthIn(max = gridConfig.sizeLimit).fillMaxSize().then(composer.consume(SlotStyles.colorDefault) as Modifier)
            // Rebuild the grid content only when one of these six inputs changes, or when the slot
            // still holds the empty marker Composer.Empty. Otherwise the cached instance is reused.
            val changed = composer.changed(gridConfig) or composer.changedInstance(navController) or composer.changed(gridState) or composer.changed(darkMode) or composer.changedInstance(widgetViewModel) or composer.changedInstance(state)
            // Remembered values are matched by their position in the group, so this read must
            // happen at the same point on every run.
            var content = composer.rememberedValue()
            if (changed || content === Composer.Empty) {
                // The constructor takes exactly the six keyed inputs, one per changed() call
                // above; any argument added here needs its own matching check there, or the stored
                // instance would keep the old value.
                content = ClockGridContent(gridConfig, darkMode, widgetViewModel, state, navController, gridState)
                composer.updateRememberedValue(content)
            }
            (@Composable { LazyVerticalStaggeredGrid(cells, modifier, gridState, contentPadding, false, spacing, arrangement, content = content as LazyStaggeredGridScope.() -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it; then no
        // restart lambda is needed.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The rerun passes the original padding and i with bit 0 set, which forces the body to
            // run rather than skip.
            restartScope.updateScope { c, _ -> renderPageContent(padding, c, updateChangedFlags(i or 1)) }
        }
    }

    /**
     * Renders one list entry by testing its runtime type in a fixed order; the first match wins,
     * and any other type, null included, emits nothing. Each branch uses its own replace-group
     * key, so an entry that changes type drops the old branch's slots instead of misreading them.
     */
    @JvmStatic
    fun renderClockItem(item: Any?, scope: ScrollableState?, size: Float, navController: NavController?, m: Composer?, i: Int) {
        val composer = m as Composer
        composer.startRestartGroup(586420063)
        // Change bits for all four parameters are computed here, whatever i holds: item 4 changed
        // or 2 same, scope 32 or 16, size 256 or 128, navController 2048 or 1024, all or-ed with
        // i.
        val flags = i or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changedInstance(scope)) 32 else 16) or (if (composer.changed(size)) 256 else 128) or (if (composer.changedInstance(navController)) 2048 else 1024)
        // 0x493 keeps bit 0 and the low bit of each parameter field, so the result is 1170 only
        // when all four are same (2+16+128+1024) and nothing forces a run. Example: size changed
        // gives 256 instead of 128, the masked value drops to 1042, and the body runs.
        if (composer.shouldExecute((flags and 0x493) != 1170, flags and 1)) {
            if (item is PairKey) {
                composer.startReplaceGroup(-1886665420)
                // Both slot lambdas are StateLambda instances over the same four arguments,
                // differing only in the selector 1 or 2. (flags shr 3) and 0x70 moves size's field
                // 0x380 into the second slot, so size changed, 256, arrives as 32; 0xd80 is a
                // constant added on top.
                ClockItems.WidgetDataItem(
                    null,
                    size,
                    composableLambdaInstance(1522386531, true, StateLambda(item, scope, size, navController, 1, 0.toByte())) as (Composer, Int) -> Unit,
                    composableLambdaInstance(1771664932, true, StateLambda(item, scope, size, navController, 2, 0.toByte())) as (Composer, Int) -> Unit,
                    composer,
                    ((flags shr 3) and 0x70) or 0xd80
                )
                composer.endReplaceGroup()
            } else {
                val empty = Composer.Empty
                if (item is ValvaRexData) {
                    composer.startReplaceGroup(-1885969470)
                    // Keyed on navController only: the lambda ignores both its arguments, so a new
                    // item reuses the stored handler.
                    val changed = composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = { _: Any?, _: Any? -> navController?.navigate(EditorRoot.INSTANCE) }
                        composer.updateRememberedValue(onClick)
                    }
                    // flags and 0x7e passes only the item bits (0x0e) and scope bits (0x70), which
                    // line up with Render's first two parameters; size's bits are dropped.
                    ValvaRexItem.Render(item, scope, onClick as Function2<Any?, Any?, Unit>, composer, flags and 0x7e)
                    composer.endReplaceGroup()
                } else if (item is ClockAnalogM3Data) {
                    composer.startReplaceGroup(-1885728972)
                    // fillMaxWidth then aspectRatio 1 makes a square as wide as the cell, and
                    // RoundedCornerShape(10) rounds each corner by 10 percent of the shorter side;
                    // clipping before clickable keeps the ripple inside the rounded square.
                    val clipped = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f, false).clip(RoundedCornerShape(10))
                    val changed = composer.changedInstance(navController) or composer.changedInstance(item)
                    // This slot and onItemClick's slot below are read in this order on every run;
                    // swapping the reads would hand each lambda the other's stored value.
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = { navController?.navigate(EditorRoot.INSTANCE) }
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = clipped.clickable(onClick = onClick as Function0<Unit>)
                    val colors = item.palette.scheme
                    // the scheme's background behind the clock
                    val boxModifier = clickable.background(Color(colors.bg), RectangleShape)
                    // Box layout node, centred, around the clock
                    val changed2 = composer.changedInstance(navController)
                    // AnalogClockItem takes a two-argument handler, so it gets its own remembered
                    // lambda, keyed on navController only, that opens the same EditorRoot.
                    var onItemClick = composer.rememberedValue()
                    if (changed2 || onItemClick === empty) {
                        onItemClick = { _: Any?, _: Any? -> navController?.navigate(EditorRoot.INSTANCE) }
                        composer.updateRememberedValue(onItemClick)
                    }
                    (@Composable {
                        Box(boxModifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
                            ClockItems.AnalogClockItem(item, scope, onItemClick as Function2<Any?, Any?, Unit>, androidx.compose.runtime.currentComposer, flags and 0x7e)
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                } else if (item is DigitalClockData) {
                    composer.startReplaceGroup(-1885026698)
                    val transparent = Color.Transparent
                    val spec = DigitalClockKind.definition
                    // labelProvider's result must be a Number or the cast throws; it is narrowed
                    // to Float and passed as the card's ratio.
                    val ratio = (spec.labelProvider.invoke(item as WidgetData) as Number).toFloat()
                    // Parameter bits are repacked for the item card (m0_2.c). Item moves to 0x380000 (4 becomes
                    // 0x100000), scope moves to 0x1c00000 (32 becomes 0x800000), and navController
                    // moves to 0xe000000 (2048 becomes 0x4000000). The spec flags take bit 15 up,
                    // with 6 or-ed in. The three branches below repeat this packing with their own
                    // spec.
                    val specFlags = (0 shl 15) or 6
                    val shifted = flags shl 18
                    // size is not a card argument, so its bits never get through: size changed,
                    // 0x100, shifted left 18 is 0x4000000, outside both masks applied to shifted,
                    // and shifted left 15 it is 0x800000, outside 0xe000000.
                    WidgetItemCard.c(transparent, ratio = ratio, renderer = spec, data = item as WidgetData, scope = scope, navController = navController, composer = composer,
                        changed = (shifted and 0x1c00000) or ((shifted and 0x380000) or specFlags) or ((flags shl 15) and 0xe000000), defaults = 26)
                    composer.endReplaceGroup()
                } else if (item is WorldClockData) {
                    composer.startReplaceGroup(-1884697478)
                    val transparent = Color.Transparent
                    val spec = WorldClockWidget.definition
                    val ratio = (spec.labelProvider.invoke(item as WidgetData) as Number).toFloat()
                    val specFlags = (0 shl 15) or 6
                    val shifted = flags shl 18
                    WidgetItemCard.c(transparent, ratio = ratio, renderer = spec, data = item as WidgetData, scope = scope, navController = navController, composer = composer,
                        changed = (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), defaults = 26)
                    composer.endReplaceGroup()
                } else if (item is UnitIWData) {
                    composer.startReplaceGroup(-1884375946)
                    val transparent = Color.Transparent
                    val spec = ThemeDefinition
                    val ratio = (spec.labelProvider.invoke(item as WidgetData) as Number).toFloat()
                    val specFlags = (0 shl 15) or 6
                    val shifted = flags shl 18
                    WidgetItemCard.c(transparent, ratio = ratio, renderer = spec, data = item as WidgetData, scope = scope, navController = navController, composer = composer,
                        changed = (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), defaults = 26)
                    composer.endReplaceGroup()
                } else if (item is CalendarSTNData) {
                    composer.startReplaceGroup(-1884045362)
                    // Unlike the other spec branches, which pass transparent Color.Transparent, STN
                    // calendars get a fixed opaque background colour.
                    val background = Color(4293454052L)
                    val spec = CalendarStnWidget.definition
                    val ratio = (spec.labelProvider.invoke(item as WidgetData) as Number).toFloat()
                    val specFlags = (0 shl 15) or 6
                    val shifted = flags shl 18
                    WidgetItemCard.c(background, ratio = ratio, renderer = spec, data = item as WidgetData, scope = scope, navController = navController, composer = composer,
                        changed = (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), defaults = 26)
                    composer.endReplaceGroup()
                } else {
                    // Ad entries arrive as Android View instances; anything else opens an empty
                    // group under its own key and renders nothing.
                    if (item is View) {
                        composer.startReplaceGroup(-1883725659)
                        // (flags shl 3) and 0x70 moves the item's field into Render's second slot,
                        // so item changed, 4, arrives as 32; 6 fills the first slot.
                        AdItem.Render(Tab.Clock, item, composer, ((flags shl 3) and 0x70) or 6)
                    } else {
                        composer.startReplaceGroup(-1894850877)
                    }
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(StateLambda(item, scope, size, navController, i) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Shows one light-mode MaterialYouWidget preview in a Card; a tap calls onClick with the
     * widget and this run's preview data. The body is skipped only when scope and onClick are both
     * unchanged and nothing forces a run.
     */
    @JvmStatic
    fun renderClockCard(scope: ScrollableState?, onClick: Function2<Any?, Any?, Unit>, m: Composer?, i: Int) {
        val mode = DarkLight.LIGHT
        val composer = m as Composer
        composer.startRestartGroup(-1078723007)
        val flags = (if (composer.changedInstance(scope)) 4 else 2) or i or (if (composer.changedInstance(onClick)) 32 else 16)
        // Mask 0x13 keeps bit 0 and the low bits of both fields, and 18 means both are same.
        // Example: onClick changed gives 2 or 32, masked to 2, so the body runs.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val widget = MaterialYouWidget.INSTANCE
            // This builds a fixed preview clock, as MaterialYouWidget's default: IconCatalog.keys
            // needs at least 2 entries, ClockBg.LAZY_GROUPS at least 6, and the dials at least 1,
            // or the indexing below throws.
            val theme = Palette.create(160, mode, 1.0)
            val palette = IconCatalog.keys[1] as HandStyle
            val themeKey = ClockBg.LAZY_GROUPS.value[5]
            val handStyle = M3AnalogDialCompanion.all()[0] as M3AnalogDial
            val data = ClockAnalogM3Data(theme, palette, themeKey, handStyle)
            val modifier = Modifier.fillMaxWidth(1.0f)
            val colors = theme.scheme
            val containerColor = Color(colors.bg)
            val contentColor = Color(colors.hour)
            val onClickChanged = (flags and 0x70) == 32
            // The remembered click captures widget, onClick and data, so it is rebuilt when any of
            // them differs from the last run and then reports this run's values.
            val changed = composer.changedInstance(widget) or onClickChanged or composer.changedInstance(data)
            var cardClick = composer.rememberedValue()
            if (changed || cardClick === Composer.Empty) {
                cardClick = { onClick(widget, data) }
                composer.updateRememberedValue(cardClick)
            }
            (@Composable {
                // The scheme's bg becomes the container colour and hour the content colour, with
                // 2dp elevation; the same remembered click goes to both the Card and the inner
                // item.
                Card(cardClick as Function0<Unit>, modifier, colors = CardDefaults.cardColors(containerColor, contentColor), elevation = CardDefaults.cardElevation(2.dp)) {
                    WidgetItemCard.c(renderer = widget, data = data, scope = scope, navController = null, composer = androidx.compose.runtime.currentComposer, changed = 0, onClick = cardClick)
                }
            } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope { c, _ -> renderClockCard(scope, onClick, c, updateChangedFlags(i or 1)) }
        }
    }

}
