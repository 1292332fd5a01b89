package app.clock

import A.C_2
import Aa.RestartLambdas
import Ac.AdItem
import Ba.CardClickLambdas
import Ba.CardContentLambdas
import C.L1_2
import Da.NavigationLambdas
import Dc.ClockPageEffects
import De.ClockItems
import E0.s_2
import E0.v_2
import Ea.HomePage
import G.C0_2
import G.E0_2
import G.O0_2
import G.p_2
import Ic.J_2
import Kb.UnitIWSpecs
import L.x_2
import L0.F_2
import Lb.ClockStyleData
import Lb.ClockStyleSpecs
import Le.ValvaRexItem
import Mb.WorldClockData
import Mb.WorldClockSpecs
import Sa.UnitIWData
import Sa.WidgetItem
import V9.DarkMode
import V9.DarkModeComposables
import app.navigation.y_2
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.LocalContext
import app.clockwidget.CalendarSTNSpecs
import calendar.palette2.CalendarSTNData
import com.google.android.gms.internal.play_billing.m0_2
import d7.ClockCard
import app.ui4.ItemClickLambdas
import e4.GlanceActions
import f4.t_2
import app.ui5.Paddings
import app.ui5.SlotStyles
import valvarex.bean.ValvaRexData
import ui.widget.RestartScopes
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.HandStyles
import clock.material3.bean.Palettes
import clock.material3.bean.ThemeKeys
import clock.material3.bean.ThemeMode
import app.widget.support.WidgetSupport
import app.ui6.ComposableLambdas
import p0.m_2
import p0.q_2
import p0.r_2
import p0.s0_2
import materialyou.MaterialYouWidget
import t7.u0_2
import app.widget18.WidgetViewModel
import app.widget7.WidgetData
import app.calendar.ui.CalendarGridContent

object ClockPageContent {
    @JvmField
    val ClockPageContentLayout = x0.c_2(ComposableLambdas(9), false, -1429536457)

    @JvmStatic
    fun renderPageContent(padding: C0_2, m: m_2?, i: Int) {
        val composer = m as q_2
        composer.b0(-107851780)
        // When the caller passed no bits for padding (i and 6 is 0), they are computed here: 4 if
        // composer.g reports padding changed, else 2.
        val flags = if ((i and 6) == 0) (if (composer.g(padding)) 4 else 2) or i else i
        // The body runs unless the low bits equal 2, meaning padding is reported unchanged.
        // Otherwise the else branch calls composer.S() instead.
        if (composer.P(flags and 1, (flags and 3) != 2)) {
            val activity = m0_2.I(composer.k(LocalContext) as Context)
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val viewModel = u0_2.O(SettingsViewModelHolder::class, activity, null, null, defaultViewModelCreationExtras, composer) as SettingsViewModelHolder
            val widgetViewModel = composer.k(SlotStyles.settingsHolder) as WidgetViewModel?
            val darkMode = composer.k(SlotStyles.darkMode) as Boolean
            val navController = composer.k(SlotStyles.pending) as y_2?
            // The grid state is kept in the view model so it survives recomposition
            var gridState: x_2? = viewModel.gridState
            if (gridState == null) {
                // Both branches open a group with their own key and close it with q(false), so
                // either path leaves the group structure balanced.
                composer.Z(-566330477)
                gridState = i6.e_2.w(composer)
                viewModel.gridState = gridState
                composer.q(false)
            } else {
                composer.Z(-566332523)
                composer.q(false)
            }
            val state = i3.h_2.a(viewModel.state, composer)
            val page = HomePage.Clock
            ClockPageEffects.TrackPage(page, state, composer, 70)
            WidgetSupport.bindGridState(page, gridState, composer, 6)
            val gridConfig = J_2.K(composer)
            val cells = L.y_2(gridConfig.columns)
            val spacing = gridConfig.spacing
            val arrangement = G.h_2.g(spacing)
            val f = 16f
            // Adds 16 on each side to the incoming padding, so the grid keeps a margin inside
            // whatever space the caller reserved.
            val contentPadding = Paddings.additivePadding(E0_2(f, f, f, f), padding)
            val modifier = O0_2.r(O0_2.b(s_2.b, 1.0f), 0.0f, gridConfig.sizeLimit, 1).then(composer.k(SlotStyles.colorDefault) as v_2)
            // Rebuild the grid content only when one of these six inputs changes, or when the slot
            // still holds the empty marker p0.l.a. Otherwise the cached instance is reused.
            val changed = composer.g(gridConfig) or composer.i(navController) or composer.g(gridState) or composer.h(darkMode) or composer.i(widgetViewModel) or composer.i(state)
            var content = composer.M()
            if (changed || content === p0.l.a) {
                content = CalendarGridContent(gridConfig, darkMode, widgetViewModel, state, navController, gridState)
                composer.k0(content)
            }
            t_2.e(cells, modifier, gridState, contentPadding, spacing, arrangement, null, false, null, content as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.S()
        }
        val restartScope: s0_2? = composer.s()
        if (restartScope != null) {
            // On restart the function runs again with the same padding and the original i, not the
            // computed flags.
            restartScope.d = RestartLambdas(padding, i, 5)
        }
    }

    @JvmStatic
    fun renderClockItem(item: Any?, scope: L1_2?, size: Float, navController: y_2?, m: m_2?, i: Int) {
        val composer = m as q_2
        composer.b0(586420063)
        // Two bits per parameter: item 4/2, scope 32/16, size 256/128, navController 2048/1024.
        // The higher bit of each pair means changed.
        val flags = i or (if (composer.i(item)) 4 else 2) or (if (composer.i(scope)) 32 else 16) or (if (composer.d(size)) 256 else 128) or (if (composer.i(navController)) 2048 else 1024)
        // 0x493 masks bit 1 plus the low bit of each pair, and 1170 is 2+16+128+1024. So the body
        // is skipped only when all four parameters report unchanged.
        if (composer.P(flags and 1, (flags and 0x493) != 1170)) {
            if (item is WidgetData) {
                composer.Z(-1886665420)
                ClockItems.WidgetDataItem(
                    null,
                    size,
                    x0.d_2.d(1522386531, ClockItemContent(item, scope, size, navController, 1, 0.toByte()), composer),
                    x0.d_2.d(1771664932, ClockItemContent(item, scope, size, navController, 2, 0.toByte()), composer),
                    composer,
                    ((flags shr 3) and 0x70) or 0xd80
                )
                composer.q(false)
            } else {
                val empty = p0.l.a
                if (item is ValvaRexData) {
                    composer.Z(-1885969470)
                    val changed = composer.i(navController)
                    var onClick = composer.M()
                    if (changed || onClick === empty) {
                        onClick = NavigationLambdas(navController, 12)
                        composer.k0(onClick)
                    }
                    // 0x7e keeps only the item bits (0x0e) and scope bits (0x70), which line up
                    // with the first two parameters of Render.
                    ValvaRexItem.Render(item, scope, onClick as Function2<Any?, Any?, Unit>, composer, flags and 0x7e)
                    composer.q(false)
                } else if (item is ClockAnalogM3Data) {
                    composer.Z(-1885728972)
                    val clipped = I0.g_2.c(G.c_2.k(O0_2.c(s_2.b, 1.0f), 1.0f, false), P.i_2.b(10))
                    val changed = composer.i(navController) or composer.i(item)
                    var onClick = composer.M()
                    if (changed || onClick === empty) {
                        onClick = ItemClickLambdas(27, navController, item)
                        composer.k0(onClick)
                    }
                    val clickable = C_2.o(clipped, false, null, onClick as Function0<Unit>, 15)
                    val colors = item.theme.colors
                    // customBackground takes precedence, and background is used only when it is
                    // null.
                    val boxModifier = C_2.h(clickable, F_2.c(colors.customBackground ?: colors.background), F_2.b)
                    // Box layout node emitted inline
                    val measurePolicy = p_2.d(E0.c_2.E, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(boxModifier, composer)
                    val constructor = e1.h_2.b
                    // The Box node is created from constructor only when composer.S is true.
                    // Otherwise composer.n0() is called on the existing node.
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    // These calls set the measure policy, local map, compound key hash and
                    // materialized modifier on the node before its children are emitted.
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    r_2.y(composer, compoundKeyHash, e1.h_2.j)
                    r_2.F(composer, e1.h_2.k)
                    r_2.J(e1.h_2.d, materialized, composer)
                    val changed2 = composer.i(navController)
                    var onItemClick = composer.M()
                    if (changed2 || onItemClick === empty) {
                        onItemClick = NavigationLambdas(navController, 13)
                        composer.k0(onItemClick)
                    }
                    ClockItems.AnalogClockItem(item, scope, onItemClick as Function2<Any?, Any?, Unit>, composer, flags and 0x7e)
                    // q(true) pairs with d0() above and q(false) pairs with Z(-1885728972). They
                    // must close in this order.
                    composer.q(true)
                    composer.q(false)
                } else if (item is ClockStyleData) {
                    composer.Z(-1885026698)
                    val transparent = L0.v_2.l
                    val spec = ClockStyleSpecs.spec
                    val ratio = (spec.sizeRatio.invoke(item) as Number).toFloat()
                    // Parameter bits are repacked for m0_2.c. Item moves to 0x380000 (4 becomes
                    // 0x100000), scope moves to 0x1c00000 (32 becomes 0x800000), and navController
                    // moves to 0xe000000 (2048 becomes 0x4000000). The spec flags take bit 15 up,
                    // with 6 or-ed in. The three branches below repeat this packing with their own
                    // spec.
                    val specFlags = (ClockStyleSpecs.specFlags shl 15) or 6
                    val shifted = flags shl 18
                    m0_2.c(transparent, 0L, ratio, null, 0.0f, spec, item as WidgetItem, scope, navController, composer,
                        (shifted and 0x1c00000) or ((shifted and 0x380000) or specFlags) or ((flags shl 15) and 0xe000000), 26)
                    composer.q(false)
                } else if (item is WorldClockData) {
                    composer.Z(-1884697478)
                    val transparent = L0.v_2.l
                    val spec = WorldClockSpecs.spec
                    val ratio = (spec.sizeRatio.invoke(item) as Number).toFloat()
                    val specFlags = (WorldClockSpecs.specFlags shl 15) or 6
                    val shifted = flags shl 18
                    m0_2.c(transparent, 0L, ratio, null, 0.0f, spec, item as WidgetItem, scope, navController, composer,
                        (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), 26)
                    composer.q(false)
                } else if (item is UnitIWData) {
                    composer.Z(-1884375946)
                    val transparent = L0.v_2.l
                    val spec = UnitIWSpecs.spec
                    val ratio = (spec.sizeRatio.invoke(item) as Number).toFloat()
                    val specFlags = (UnitIWSpecs.specFlags shl 15) or 6
                    val shifted = flags shl 18
                    m0_2.c(transparent, 0L, ratio, null, 0.0f, spec, item as WidgetItem, scope, navController, composer,
                        (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), 26)
                    composer.q(false)
                } else if (item is CalendarSTNData) {
                    composer.Z(-1884045362)
                    // Unlike the other spec branches, which pass transparent L0.v_2.l, STN
                    // calendars get a fixed opaque background colour.
                    val background = F_2.e(4293454052L)
                    val spec = CalendarSTNSpecs.spec
                    val ratio = (spec.sizeRatio.invoke(item) as Number).toFloat()
                    val specFlags = (CalendarSTNSpecs.specFlags shl 15) or 6
                    val shifted = flags shl 18
                    m0_2.c(background, 0L, ratio, null, 0.0f, spec, item as WidgetItem, scope, navController, composer,
                        (0x1c00000 and shifted) or (specFlags or (0x380000 and shifted)) or ((flags shl 15) and 0xe000000), 26)
                    composer.q(false)
                } else {
                    // View items are ad views and go through AdItem. Any other type renders
                    // nothing, but still opens and closes a group.
                    if (item is View) {
                        composer.Z(-1883725659)
                        // Shifting left by 3 puts the item bits into the second parameter slot.
                        // For example, 4 becomes 32.
                        AdItem.Render(HomePage.Clock, item, composer, ((flags shl 3) and 0x70) or 6)
                    } else {
                        composer.Z(-1894850877)
                    }
                    composer.q(false)
                }
            }
        } else {
            composer.S()
        }
        val restartScope: s0_2? = composer.s()
        if (restartScope != null) {
            restartScope.d = ClockItemContent(item, scope, size, navController, i)
        }
    }

    @JvmStatic
    fun renderClockCard(scope: L1_2?, onClick: Function2<Any?, Any?, Unit>, m: m_2?, i: Int) {
        val mode = ThemeMode.LIGHT
        val composer = m as q_2
        composer.b0(-1078723007)
        // Scope bits are 4/2 and onClick bits are 32/16. The body is skipped only when both report
        // unchanged (0x13 masked equals 2+16 = 18).
        val flags = (if (composer.i(scope)) 4 else 2) or i or (if (composer.i(onClick)) 32 else 16)
        if (composer.P(flags and 1, (flags and 0x13) != 18)) {
            val widget = MaterialYouWidget.INSTANCE
            DarkModeComposables.applyDarkMode(composer, (composer.k(DarkModeComposables.LocalDarkMode) as DarkMode).value)
            // This builds a fixed preview clock. Palettes.all needs at least 2 entries,
            // ThemeKeys.all() at least 6, and HandStyles.all() at least 1, or the indexing below
            // throws.
            val theme = GlanceActions.createTheme(160, mode, 1.0)
            val palette = Palettes.all[1]
            val themeKey = ThemeKeys.all()[5]
            val handStyle = HandStyles.all()[0]
            val data = ClockAnalogM3Data(theme, palette, themeKey, handStyle)
            val modifier = O0_2.c(s_2.b, 1.0f)
            val colors = theme.colors
            val containerColor = F_2.c(colors.background)
            val contentColor = F_2.c(colors.foreground)
            // onClick counts as changed only when its bits read 32. A flag of 16 means the same
            // lambda as before.
            val onClickChanged = (flags and 0x70) == 32
            val changed = composer.i(widget) or onClickChanged or composer.i(data)
            var cardClick = composer.M()
            if (changed || cardClick === p0.l.a) {
                cardClick = CardClickLambdas(onClick, widget, data, 23)
                composer.k0(cardClick)
            }
            ClockCard.Card(containerColor, contentColor, 2.0f, modifier, 0.0f, false, false, cardClick as Function0<Unit>,
                x0.d_2.d(103242733, CardContentLambdas(widget, data, scope, 21), composer), composer, 100666752, 112)
        } else {
            composer.S()
        }
        val restartScope: s0_2? = composer.s()
        if (restartScope != null) {
            restartScope.d = RestartScopes(scope, onClick, i, 2)
        }
    }

}
