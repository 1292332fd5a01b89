/*
 * A zero-argument function object that returns a value chosen by its integer kind. Kinds 0, 1 and
 * 11 return the same default location. Others build a new object on each call, such as a
 * StateHolder, a page source, a random id, a running thread or a generated list of clock or colour
 * entries. There are also fixed serializers, booleans and Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget13

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.garrerex.R
import app.calendar.ui.CalendarPageSource
import app.clock.ClockPageSource
import androidx.compose.material3.internal.colorUtil.HctSolver
import app.compose.local.DefaultLocalValue
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.EmptySerializersModule
import app.launcher.widget.DefaultConfig
import app.random.Defaults
import app.screen.ScreenCallback
import app.widget3.StateHolder
import clock.material3.bean.Palette
import app.viewmodel.CountDownPageSource
import app.widget12.AppEnv
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.HandStyle
import clock.material3.bean.handStyles
import clockwidget.Ana
import clockwidget.AnalogHand
import ui.palette.ColorPair
import java.util.UUID

class ProviderFactory(
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Any kind outside 0..24 falls to the else branch and yields Dp(Float.NaN).
        return when (kind) {
            0 -> DefaultConfig.defaultLocation
            1 -> DefaultConfig.defaultLocation
            2 -> StateHolder()
            3 -> StateHolder()
            4 -> AppEnv.appContext().getString(R.string.widget_web_url)
            // A UUID string has hex groups of 8-4-4-4-12 characters, so this returns only the
            // first 8 hex characters.
            5 -> UUID.randomUUID().toString().split("-").first()
            6 -> String.serializer()
            7 -> Int.serializer()
            8 -> EmptySerializersModule()
            9 -> PolymorphicSerializer(Any::class)
            10 -> Long.serializer()
            11 -> DefaultConfig.defaultLocation
            12 -> Unit
            // Entry count is 4 × handStyles × M3AnalogDial.all() × (ClockBg groups − 1) × 36. The
            // first ClockBg is skipped, and i runs 0..35, giving hue values 0, 10, …, 350. The
            // result is sorted by hue, highest first.
            13 -> (listOf(
                DarkLight.LIGHT, DarkLight.WHITE, DarkLight.DARK,
                DarkLight.BLACK
            ).flatMap { d: DarkLight ->
                handStyles.flatMap { h: HandStyle ->
                    M3AnalogDial.all().flatMap { dial: M3AnalogDial ->
                        ClockBg.LAZY_GROUPS.value.filterIndexed { index, clockMaterial3AnalogBg -> index != 0 }
                            .flatMap { bg: ClockBg ->
                                (0..35).map { i ->
                                    Defaults.createClockData(
                                        i * 10,
                                        bg,
                                        h,
                                        dial,
                                        d
                                    )
                                }
                            }
                    }
                }
            }).sortedByDescending { it.palette.hue }
            14 -> false
            15 -> true
            // Ten random entries. Each hue is a multiple of 10 from 0 to 350, and each background
            // is drawn from the groups without the first, as in kind 13. Every entry uses
            // DarkLight.LIGHT.
            16 -> List(10) {
                val hue = (0..35).random() * 10
                val bg = ClockBg.LAZY_GROUPS.value.drop(1).random()
                val handStyle = handStyles.random()
                val dial = M3AnalogDial.all().random()
                ClockAnalogM3Data(
                    Palette.create(
                        hue,
                        DarkLight.LIGHT,
                        1.0
                    ),
                    handStyle,
                    bg,
                    dial,
                    false,
                    true,
                    null
                )
            }
            // One Ana per key in resourceIds, in the map's key iteration order.
            17 -> Ana.resourceIds.keys.map { Ana(it) }.toList()
            // One AnalogHand per entry key, following the map's iteration order.
            18 -> AnalogHand.resourceIds.map { entry -> AnalogHand(entry.key) }.toList()
            19 -> {
                var colorValues = listOf(Color.White, Color(0xFFDCDCDC)).map {
                    it.toArgb()
                }.toMutableList()

                // Eighteen hues, 0, 20, … 340, all at chroma 29 and tone 93. With white and the
                // grey, this gives 20 colours.
                for (i in 0 until 18) {
                    val hue = 20.0 * i
                    val colorValue = HctSolver.solveToInt(hue, 29.0, 93.0)
                    colorValues.add(colorValue)
                }

                // Each colour becomes the second value of a pair whose first value is always
                // black.
                colorValues.map { value ->
                    ColorPair(
                        Color.Black.toArgb(), value
                    )
                }
            }
            20 -> CalendarPageSource()
            // Every call starts a new thread and returns it already running.
            21 -> Thread(ScreenCallback(24)).also { it.start() }
            22 -> ClockPageSource()
            23 -> DefaultLocalValue
            24 -> CountDownPageSource()
            else -> Dp(Float.NaN)
        }
    }
}
