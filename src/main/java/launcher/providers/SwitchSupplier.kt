/*
 * Returns a value chosen by an integer case index, computed only when asked for. SwitchSupplier is
 * a zero-argument function whose invoke() switches on the caseIndex fixed at construction.
 * Depending on the case it returns a style flag or padding, a palette list, a lookup map, a Koin
 * object, a window-layout backend, a database, a dispatcher or a constant. The cases are
 * independent, except that cases 12 and 13 embed new SwitchSupplier instances for cases 15 and 14,
 * so the wrapper can reach the Koin context again later instead of holding only a value computed
 * now. Nothing is cached between calls, so the cases that construct objects build new ones on
 * every invoke(), and an index with no case yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package launcher.providers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.calendar.CalendarSquare001Style
import app.calendar.CalendarPalette as SquareCalendarPalette
import androidx.compose.material3.internal.colorUtil.HctSolver
import androidx.window.core.ExtensionsUtil as ExtensionsVersion
import app.ui.calendar.CalendarM3DetailStyle
import app.ui.calendar.Digital001Palette
import app.widget.calendar.CalendarPalette
import app.widget.calendar.CalendarSimpleDetail
import app.widget12.WidgetSize as WidgetSizes
import calendar.widget.CalendarWidgetStyle
import com.garrerex.R
import com.garrerex.db.WidgetDatabaseSupplier
import org.koin.core.annotation.KoinInternalApi
import androidx.compose.runtime.mutableStateOf
import holders.DispatcherHolder
import koinsupport.KoinContextWrapper
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.GlobalContext
import photo.model.PhotoShape
import photo.model.SimplePhotoItem
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0 as LayoutComponentNone
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1 as LayoutComponentV1
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2 as LayoutComponentV2
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6 as LayoutComponentV6
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9 as LayoutComponentV9
import androidx.window.core.ConsumerAdapter as ClassLoaderAdapter
import androidx.window.layout.SafeWindowLayoutComponentProvider as WindowExtensionsFactory
import androidx.window.layout.WindowInfoTracker as WindowExtensionsLoader

class SwitchSupplier(
    @JvmField val caseIndex: Int,
) : () -> Any? {
    /**
     * Returns Any?, so each caller must cast the result to the type of its case. A mismatched cast
     * fails only at the caller, not here.
     */
    override fun invoke(): Any? {
        // Cases are matched on exact integer values and every branch returns directly, so no later
        // case is reached. Negative indexes and any index above 28 fall to else and return null.
        when (caseIndex) {
            // Case 0 returns null just like the else branch, so a caller cannot tell index 0 from
            // an unknown index by its result.
            0 -> {
                return null
            }

            // Cases 1 to 3 read from CalendarM3DetailStyle.CalendarM3Detail. The property read or
            // the groupCellPadding() call is evaluated anew on each invoke(), not captured when
            // the supplier is built.
            1 -> {
                return CalendarM3DetailStyle.CalendarM3Detail.isChineseCalendar
            }

            2 -> {
                return CalendarM3DetailStyle.CalendarM3Detail.showTodayMark
            }

            3 -> {
                return CalendarM3DetailStyle.CalendarM3Detail.groupCellPadding()
            }

            // Builds 20 seed colours: the two gradient colours first, then 18 HCT colours. The HCT
            // hue steps by 20 degrees from 0 to 340 at chroma 29 and tone 93, so these 18 share
            // one tone and differ only in hue; for example, idx 5 gives hue 100. Palette index 0
            // therefore comes from the first gradient colour and index 2 from hue 0.
            4 -> {
                val gradientColors = listOf(
                    Color(0xFFFFFFFF),
                    Color(0xFFDCDCDC),
                )

                // toArgb() packs each Compose Color into an ARGB Int so the list can also hold the
                // solver's Int results, and toMutableList lets the loop below append to it. That
                // loop uses map only for its add side effect, and its own result list is
                // discarded.
                val intts = gradientColors.map { it.toArgb() }
                    .toMutableList()

                (0 until 18).map { idx ->
                    intts.add(
                        HctSolver.solveToInt(
                            (idx * 20).toDouble(),
                            29.0,
                            93.0,
                        )
                    )
                }

                // Each of the 20 colors becomes one Digital001Palette. Only the third (bg) and
                // the last (selected text) colour vary, and every other one is black.
                return intts.map { intColor ->
                    val seedElectricColor = Color(intColor)
                    // Color(intColor) turns the packed ARGB Int back into a Compose Color.
                    // value.toLong() then passes that colour's ULong bits as a Long, the same
                    // encoding every black argument gets.
                    Digital001Palette(
                        Color(0xFF000000).value.toLong(),
                        Color(0XFF000000).value.toLong(),
                        seedElectricColor.value.toLong(),
                        Color(0XFF000000).value.toLong(),
                        Color(0XFF000000).value.toLong(),
                        Color(0XFF000000).value.toLong(),
                        seedElectricColor.value.toLong(),
                    )
                }
            }

            // Each call creates a new MutableState holding null, so two invocations of case 5
            // never share one state object.
            5 -> {
                return mutableStateOf(null)
            }

            // Case 6 has three ways to end in null, and callers get null in each of them. The
            // class has no class loader, the factory reports no windowLayoutComponent, or some
            // step throws.
            6 -> {
                // runCatching catches any exception from loading or probing the window extensions,
                // and getOrNull turns that failure into a null result instead of letting it
                // propagate.
                val layoutImpl = runCatching {
                    // The class loader of WindowExtensionsLoader's class builds both the factory
                    // and the ClassLoaderAdapter. The adapter later given to the chosen backend is
                    // a second instance made from the same loader.
                    WindowExtensionsLoader::class.java.classLoader?.let { loader ->
                        WindowExtensionsFactory(
                            loader,
                            ClassLoaderAdapter(loader)
                        )
                            .windowLayoutComponent?.let { impl ->
                                val adapter = ClassLoaderAdapter(loader)
                                // Pick the layout backend that matches the vendor extension API level.
                                val apiLevel = ExtensionsVersion.safeVendorApiLevel

                                // Branches are tested from the top, so each API level gets the
                                // highest backend it reaches. For example, level 7 or 8 gives
                                // LayoutComponentV6 and levels 3 to 5 give LayoutComponentV2.
                                when {
                                    apiLevel >= 9 ->
                                        LayoutComponentV9(impl, adapter)

                                    apiLevel >= 6 ->
                                        LayoutComponentV6(impl, adapter)

                                    apiLevel >= 2 ->
                                        LayoutComponentV2(impl, adapter)

                                    // Level 1 is matched exactly. Level 0 or any negative level
                                    // reaches else, and LayoutComponentNone is built without impl
                                    // or adapter.
                                    apiLevel == 1 -> LayoutComponentV1(
                                        impl, adapter
                                    )

                                    else -> LayoutComponentNone()
                                }
                            }
                    }
                }.getOrNull()

                // The concrete backend class depends on the vendor API level read at call time, so
                // two devices can get different types from the same case.
                return layoutImpl
            }

            // Cases 7 and 8 read from CalendarWidgetStyle.CalendarWidgetDetail and are evaluated
            // on each invoke().
            7 -> {
                return CalendarWidgetStyle.CalendarWidgetDetail.isChineseCalendar
            }

            8 -> {
                return CalendarWidgetStyle.CalendarWidgetDetail.groupCellPadding()
            }

            // Each value pairs a drawable resource id with a Boolean flag, keyed by a fixed
            // string.
            9 -> {
                // LinkedHashMap keeps insertion order, so code iterating the returned map sees the
                // keys in the order of the puts below.
                val map = LinkedHashMap<String, Pair<Int, Boolean>>()
                map["e89eee6d"] = R.drawable.ic_calendar_simple_00 to true
                map["418f0c24"] = R.drawable.ic_calendar_simple_01x to true
                map["bda5fa3a"] = R.drawable.ic_calendar_simple_02 to false
                map["ff596ac5"] = R.drawable.ic_calendar_simple_04 to false
                map["cef37d4a"] = R.drawable.ic_calendar_simple_06 to false
                map["66c22dbe"] = R.drawable.ic_calendar_simple_03 to true
                map["a85176b0"] = R.drawable.ic_calendar_simple_05 to false
                map["43ee0afc"] = R.drawable.ic_calendar_simple_07 to false
                map["43ee0afc"] = R.drawable.ic_calendar_simple_08 to false
                return map
            }

            // Reads PhotoShape.primaryDelegate.value and casts it to a String-keyed map of
            // drawable/flag pairs. The cast to Map is checked at runtime and throws
            // ClassCastException for a non-map value. The generic types are unchecked, so a wrong
            // entry type fails only when filter reads it.value.first.
            10 -> {
                val shapeMap: Map<String, Pair<Int, Boolean>> =
                    @Suppress("UNCHECKED_CAST") (PhotoShape.primaryDelegate.value as Map<String, Pair<Int, Boolean>>).filter {
                        // Drops every entry whose drawable is ic_calendar_simple_00, so that shape
                        // never becomes a PhotoShape. Map.filter keeps the source map's iteration
                        // order.
                        it.value.first != R.drawable.ic_calendar_simple_00
                    }
                // A new list is built on each call, and an empty or fully filtered source yields
                // an empty list.
                val arr = ArrayList<PhotoShape>()
                // map is used only to run add for each entry, so the PhotoShape objects follow the
                // filtered map's key order.
                shapeMap.map {
                    arr.add(PhotoShape(it.key))
                }
                return arr
            }

            11 -> {
                // Each call builds a new DispatcherHolder around SimplePhotoItem's serializer with
                // the second argument 0.
                return DispatcherHolder(SimplePhotoItem.serializer(), 0)
            }

            // GlobalContext.get() throws IllegalStateException when Koin has not been started, so
            // cases 12 to 15 fail here in that state rather than returning null.
            12 -> {
                val koin = GlobalContext.get()
                // The wrapper is given SwitchSupplier(15) beside the current Koin instance.
                // Invoking that supplier runs case 15 and reads GlobalContext.get() again.
                return KoinContextWrapper(koin, SwitchSupplier(15))
            }

            13 -> {
                val koin = GlobalContext.get()
                // Here the root scope from the scope registry is paired with SwitchSupplier(14),
                // which looks up the same root scope again through case 14 when invoked.
                return KoinContextWrapper(koin.scopeRegistry.rootScope, SwitchSupplier(14))
            }

            // Reads the root scope through the current global Koin instance each time instead of
            // keeping one from an earlier call.
            14 -> {
                return GlobalContext.get().scopeRegistry.rootScope
            }

            // Returns the global Koin instance itself, the same object case 12 wraps and its inner
            // SwitchSupplier(15) reads.
            15 -> {
                return GlobalContext.get()
            }

            // Cases 16, 17, 19 and 20 all read from the same CalendarSimpleDetail.calendarDetail
            // object, and each method call or property read is evaluated on every invoke().
            16 -> {
                return CalendarSimpleDetail.calendarDetail.groupCellPadding()
            }

            17 -> {
                return CalendarSimpleDetail.calendarDetail.firstDayOfWeek()
            }

            // Always returns the same WidgetSizes.S2x2 value and computes nothing.
            18 -> {
                return WidgetSizes.S2x2
            }

            19 -> {
                return CalendarSimpleDetail.calendarDetail.dayCellPounds()
            }

            20 -> {
                return CalendarSimpleDetail.calendarDetail.isShowLunar
            }

            // Builds thirteen palettes, each from seven Compose colours passed as Long bits.
            21 -> {
                // The string labels are not part of the result, because the map below keeps only
                // the palettes, so callers index by position. For example, index 0 is the "001"
                // palette, index 7 is "000" and index 12 is "004".
                val s = listOf(
                    "001" to CalendarPalette(
                        Color(0xFF009688).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x9C009688).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0x5D009688).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "001x" to CalendarPalette(
                        Color(0xFF009688).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xA9000000).value.toLong(),
                        Color(0x9C009688).value.toLong(),
                        Color(0xD0FFFFFF).value.toLong(),
                        Color(0x5D009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_01" to CalendarPalette(
                        Color(0xFF7A6021).value.toLong(),
                        Color(0xFF7A6021).value.toLong(),
                        Color(0xFFF9EFD0).value.toLong(),
                        Color(0x997A6021).value.toLong(),
                        Color(0x947A6021).value.toLong(),
                        Color(0xFFF3DFBE).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "android12_02" to CalendarPalette(
                        Color(0xFFF3DC4E).value.toLong(),
                        Color(0xFFEEDBBF).value.toLong(),
                        Color(0xFF3C2C1A).value.toLong(),
                        Color(0xFFEEDBBF).value.toLong(),
                        Color(0xFF8C806F).value.toLong(),
                        Color(0xFFF3DB52).value.toLong(),
                        Color(0xFF3C2C1A).value.toLong(),
                    ),
                    "android12_03" to CalendarPalette(
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFFE4F6E5).value.toLong(),
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFF59645A).value.toLong(),
                        Color(0xFF3D6A43).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_04" to CalendarPalette(
                        Color(0xFFA65F53).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFFAEEEB).value.toLong(),
                        Color(0xD856413E).value.toLong(),
                        Color(0xFF897236).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_05" to CalendarPalette(
                        Color(0xFFCB6739).value.toLong(),
                        Color(0xFF8C4B19).value.toLong(),
                        Color(0xFF303030).value.toLong(),
                        Color(0xFF8C4B19).value.toLong(),
                        Color(0xFFDE9255).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFDE9255).value.toLong(),
                    ),
                    "000" to CalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x9CFF5722).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "005" to CalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xAD000000).value.toLong(),
                        Color(0x9CFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "00x" to CalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFF070707).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "002" to CalendarPalette(
                        Color(0xFF2196F3).value.toLong(),
                        Color(0xFF03A9F4).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x5503A9F4).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0x5F2196F3).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "003" to CalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xADFF5722).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "004" to CalendarPalette(
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x6903A9F4).value.toLong(),
                        Color(0xCBFFFFFF).value.toLong(),
                        Color(0xFFFAFAFA).value.toLong(),
                        Color(0x8E000000).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                ).map {
                    // Keeping only it.second drops the labels, so inserting, removing or
                    // reordering an entry shifts the index of every later palette.
                    it.second
                }
                // Returns a new List of CalendarPalette on each call, holding no reference to the
                // discarded pairs.
                return s
            }

            // A new builder and database instance on each invoke(); callers that need one shared
            // database cache the result (WidgeetDB.databaseLazy)
            22 -> return WidgetDatabaseSupplier().invoke()

            // Returns a boxed Float, so a caller must cast to Float and not to Double or Int.
            23 -> {
                return 1.0f
            }

            // Returns a boxed Int 1, not the Float of case 23.
            24 -> {
                return 1
            }

            // Cases 25 and 26 read from CalendarSquare001Style.DETAIL_STYLE and are evaluated on
            // each invoke().
            25 -> {
                return CalendarSquare001Style.DETAIL_STYLE.dayCellPounds()
            }

            26 -> {
                return CalendarSquare001Style.DETAIL_STYLE.isShowLunar
            }

            // Uses the same thirteen labelled colour sets, in the same order, as case 21. The
            // result is built as SquareCalendarPalette, the app.calendar CalendarPalette, instead
            // of the app.widget.calendar one. The two lists are separate literals, so editing one
            // leaves the other unchanged.
            27 -> {
                val s = listOf(
                    "001" to SquareCalendarPalette(
                        Color(0xFF009688).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x9C009688).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0x5D009688).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "001x" to SquareCalendarPalette(
                        Color(0xFF009688).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xA9000000).value.toLong(),
                        Color(0x9C009688).value.toLong(),
                        Color(0xD0FFFFFF).value.toLong(),
                        Color(0x5D009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_01" to SquareCalendarPalette(
                        Color(0xFF7A6021).value.toLong(),
                        Color(0xFF7A6021).value.toLong(),
                        Color(0xFFF9EFD0).value.toLong(),
                        Color(0x997A6021).value.toLong(),
                        Color(0x947A6021).value.toLong(),
                        Color(0xFFF3DFBE).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "android12_02" to SquareCalendarPalette(
                        Color(0xFFF3DC4E).value.toLong(),
                        Color(0xFFEEDBBF).value.toLong(),
                        Color(0xFF3C2C1A).value.toLong(),
                        Color(0xFFEEDBBF).value.toLong(),
                        Color(0xFF8C806F).value.toLong(),
                        Color(0xFFF3DB52).value.toLong(),
                        Color(0xFF3C2C1A).value.toLong(),
                    ),
                    "android12_03" to SquareCalendarPalette(
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFFE4F6E5).value.toLong(),
                        Color(0xFF3A6A42).value.toLong(),
                        Color(0xFF59645A).value.toLong(),
                        Color(0xFF3D6A43).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_04" to SquareCalendarPalette(
                        Color(0xFFA65F53).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFFAEEEB).value.toLong(),
                        Color(0xD856413E).value.toLong(),
                        Color(0xFF897236).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "android12_05" to SquareCalendarPalette(
                        Color(0xFFCB6739).value.toLong(),
                        Color(0xFF8C4B19).value.toLong(),
                        Color(0xFF303030).value.toLong(),
                        Color(0xFF8C4B19).value.toLong(),
                        Color(0xFFDE9255).value.toLong(),
                        Color(0xFF56413E).value.toLong(),
                        Color(0xFFDE9255).value.toLong(),
                    ),
                    "000" to SquareCalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x9CFF5722).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "005" to SquareCalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xAD000000).value.toLong(),
                        Color(0x9CFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "00x" to SquareCalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFF070707).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "002" to SquareCalendarPalette(
                        Color(0xFF2196F3).value.toLong(),
                        Color(0xFF03A9F4).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x5503A9F4).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0x5F2196F3).value.toLong(),
                        Color(0xFF000000).value.toLong(),
                    ),
                    "003" to SquareCalendarPalette(
                        Color(0xFFFF5722).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xADFF5722).value.toLong(),
                        Color(0xFF929292).value.toLong(),
                        Color(0xFF009688).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                    "004" to SquareCalendarPalette(
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                        Color(0x6903A9F4).value.toLong(),
                        Color(0xCBFFFFFF).value.toLong(),
                        Color(0xFFFAFAFA).value.toLong(),
                        Color(0x8E000000).value.toLong(),
                        Color(0xFFFFFFFF).value.toLong(),
                    ),
                ).map {
                    // As in case 21, only the palettes are kept, so the position in this list is
                    // the only key a caller has.
                    it.second
                }
                // Returns a new List of SquareCalendarPalette on each call.
                return s
            }

            28 -> {
                // Returns the shared Dispatchers.IO object, the only case that hands out a
                // coroutine dispatcher. Unlike most cases, it creates nothing new.
                return Dispatchers.IO
            }

            else -> return null
        }
    }
}
