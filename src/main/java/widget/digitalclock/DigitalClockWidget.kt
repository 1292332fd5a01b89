package widget.digitalclock

import app.widget7.WidgetConfig

/**
 * 数字时钟小部件配置。
 *
 * 不绑定系统时区，以设置中选择的城市（[app.worldclock.WorldClockCity.zoneId]）显示时间，
 * 城市为空时回退到系统默认时区。支持 12/24 小时制与时区定位城市。
 */
object DigitalClockWidget : WidgetConfig(
    "e5f0a7c9",
    DigitalClockData::class,
    DigitalClockData.DEFAULT,
    { getText(R.string.digital_clock_name) },
    listOf("Digital Clock Widget"),
    { getText(R.string.digital_clock_description) },
    previewContent,
    160,
)
