package app.widget13

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import app.R
import app.calendar.ui.CalendarPageSource
import app.clock.ClockPageSource
import app.color2.Hct
import app.compose.local.DefaultLocalValue
import app.json.BaseSerializer
import app.json.IntSerializer
import app.json.LongSerializer
import app.json.SerializerModule
import app.json.StringSerializer
import app.launcher.widget.DefaultConfig
import app.random.Defaults
import app.res.loadResource
import app.screen.ScreenCallback
import app.state.StateHolder
import app.theme.paletteOf
import ads2.ThemeDefaults
import app.viewmodel.CountDownPageSource
import app.widget12.AppEnv
import app.widget14.ScreenLambda
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.DialStyle
import clock.material3.bean.HandStyle
import clock.material3.bean.handStyles
import clockwidget.AnalogDial
import clockwidget.AnalogHand
import app.launcher.widget.SizeConverter
import java.util.UUID

/**
 * Each call builds the value for kind. Several kinds return a new instance per call, and any
 * unknown kind returns Dp(NaN). The caller must cast the Any? result to the type its kind
 * produces.
 */
class ProviderFactory(
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> DefaultConfig
            1 -> DefaultConfig
            2 -> StateHolder()
            3 -> StateHolder()
            4 -> loadResource(AppEnv.appContext(), R.string.widget_web_url)
            // Takes the first UUID segment, eight hex characters, so it differs on every call.
            5 -> UUID.randomUUID().toString().split("-").first()
            6 -> StringSerializer
            7 -> IntSerializer
            8 -> SerializerModule
            9 -> BaseSerializer
            10 -> LongSerializer
            11 -> DefaultConfig
            12 -> Unit
            // Entry count is 4 × handStyles × DialStyle.values × (ClockBg.values − 1) × 36. The
            // first ClockBg is skipped, and i runs 0..35, giving hue values 0, 10, …, 350. The
            // result is sorted by index, highest first.
            13 -> (listOf(
                DarkLight.LIGHT, DarkLight.WHITE, DarkLight.DARK,
                DarkLight.BLACK
            ).flatMap { d: DarkLight ->
                handStyles.flatMap { h: HandStyle ->
                    DialStyle.values.flatMap { dial: DialStyle ->
                        ClockBg.values.filterIndexed { index, clockMaterial3AnalogBg -> index != 0 }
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
            }).sortedByDescending(ClockAnalogM3Data::index)
            14 -> false
            15 -> true
            // Every call yields a new random list of ten entries, so results are not repeatable.
            16 -> List(10) {
                val hue = ThemeDefaults.DEFAULT_RANGE.random() * 10
                val bg = ThemeDefaults.ALL_TYPES.random()
                val handStyle = handStyles.random()
                val dial = DialStyle.values.random()
                ClockAnalogM3Data(
                    paletteOf(
                        hue,
                        ThemeDefaults.DEFAULT_PRESET.first(),
                        1.0
                    ),
                    handStyle,
                    bg,
                    dial,
                    false,
                    true,
                    80
                )
            }
            17 -> AnalogDial.byKey.keys.map { AnalogDial(it) }.toList()
            18 -> AnalogHand.byKey.map { entry -> AnalogHand(entry.key) }.toList()
            19 -> {
                // Two fixed light colors come first, then 18 hues 0, 20, …, 340, for 20 entries in
                // all. Each entry is paired with black.
                var colorValues = listOf(Color.White, Color(0xFFDCDCDC)).map {
                    it.toArgb()
                }.toMutableList()

                for (i in 0 until 18) {
                    val hue = 20.0 * i
                    val colorValue = Hct.fromXyz(hue, 29.0, 93.0).argb
                    colorValues.add(colorValue)
                }

                colorValues.map { value ->
                    SizeConverter(
                        Color.Black.toArgb(), value
                    )
                }
            }
            20 -> CalendarPageSource()
            // start() runs before the instance is returned, so callers receive it already started.
            21 -> ScreenLambda(ScreenCallback(24)).also { it.start() }
            22 -> ClockPageSource()
            23 -> DefaultLocalValue
            24 -> CountDownPageSource()
            else -> Dp(Float.NaN)
        }
    }
}
