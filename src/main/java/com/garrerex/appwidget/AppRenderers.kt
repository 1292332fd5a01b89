/*
 * Gives the renderer registry every widget kind the app offers, each paired with an editor or
 * preset value. One onRefresh call builds a fresh map of these pairs and passes it in a single
 * registerRenderers call, so the set of kinds lives entirely in that map literal. Forty pairs are
 * written, and 25 of them share ColorPreset.defaultPreset as their value. The class holds no
 * state, so repeated refreshes rebuild the same pairs from the same static definitions.
 */
package com.garrerex.appwidget

import app.calendar.CalendarSquare001Style
import app.calendar.CalendarWidget as SquareCalendarWidget
import app.calendar.detail.CalendarWidget as SimpleCalendarWidget
import app.clock.worldclock.WorldClockWidget
import app.clockface.ClockFaceStyle
import app.config2.ConfigSpec
import app.compose5.SimplePhotoWidget
import app.editor.PhotoEditorType
import app.widget.photo.PhotoWidgetDefinition
import app.editor3.PhotoClockSpec
import app.editor3.DefaultLayout
import app.editor3.TextWidgetSpec
import app.gauge.ProgressChartDefaults
import app.indicator.PageConfig
import app.playback.ArtworkWidget
import app.playback.ControlsWidget
import app.playback.NowPlayingWidget
import app.playback.ProgressWidget
import app.playback.QueueWidget
import app.playback.VolumeWidget
import app.presets.ColorPreset
import app.screen.AvatarScreenConfig
import app.screen.GlanceWidget
import app.storage.ui.StorageDefaults
import app.ui.calendar.CalendarWidgetConfig
import app.widget.calendar.CalendarSimpleDetail
import app.ui2.ChartStyle
import app.ui.widget.DefaultTheme
import app.widget12.RendererRegistry
import app.widget12.WidgetRefreshCallback
import app.widget2.AppUsageWidget
import app.widget2.AppUseTimeEditor
import app.widget3.FrameConfig
import app.ui.avatar.AdaAvatarSpec
import frame.ui.FrameStyle
import app.ui.artwork.ClockEditorSpec
import app.theme3.WidgetSpec as AlbumArtWidget
import app.theme.ShellTheme
import app.ui.compose2.IpodWidget
import app.ui.compose2.IpodWidgetDefinition
import app.widget.rate.PlayerWidget
import app.valvarex.ValvaRexWidget
import app.widget5.ThemeDefinition
import app.widget.ui.StatusWidget
import app.widget7.ConfigWidgetDefinition
import app.ui6.Material3ClockDetail
import calendar.palette2.CalendarStnWidget
import calendar.widget.CalendarWidget
import clockwidget.StnAnalogWidget
import materialyou.MaterialYouWidget
import widget.digitalclock.DigitalClockKind

/**
 * The app's widget renderers with their editor setups, registered when the app starts:
 * WidgeetStartupInitializer finds this class through ServiceLoader (META-INF/services).
 */
class AppRenderers : WidgetRefreshCallback {
    /**
     * Builds and registers the whole table on each call; nothing is cached, so a second refresh
     * passes a new map with the same pairs. Adding a widget kind means adding its pair here, with
     * its definition as key and the value its setup uses.
     */
    override fun onRefresh() {
        // A HashMap keeps no insertion order, so the listing order here carries no meaning, and
        // two keys equal under equals would leave only the later pair. Kinds without a value of
        // their own take ColorPreset.defaultPreset. The rest have specific values, such as
        // ConfigSpec.DEFAULT for the chart and theme entries or ShellTheme.defaultTheme for the
        // avatar, glance and album art entries. Imports renamed with as, such as
        // SquareCalendarWidget and AlbumArtWidget, keep same-named classes from different packages
        // apart.
        RendererRegistry.registerRenderers(
            hashMapOf(
                ConfigWidgetDefinition.defaultInstance to ColorPreset.defaultPreset,
                WorldClockWidget.definition to WorldClockWidget.editor,
                ClockFaceStyle.DEFAULT to ColorPreset.defaultPreset,
                StnAnalogWidget.definition to ColorPreset.defaultPreset,
                MaterialYouWidget.INSTANCE to Material3ClockDetail.DEFAULT,
                DigitalClockKind.definition to DigitalClockKind.editor,
                ThemeDefinition to ColorPreset.defaultPreset,
                ValvaRexWidget.definition to ValvaRexWidget.editor,
                CalendarWidget.instance to ColorPreset.defaultPreset,
                CalendarStnWidget.definition to ColorPreset.defaultPreset,
                SquareCalendarWidget to CalendarSquare001Style.DETAIL_STYLE,
                SimpleCalendarWidget to CalendarSimpleDetail.calendarDetail,
                CalendarWidgetConfig.calendarWidget to ColorPreset.defaultPreset,
                ChartStyle.defaultStyle to ConfigSpec.DEFAULT,
                ProgressChartDefaults.DEFAULT to ConfigSpec.DEFAULT,
                DefaultTheme.DEFAULT to ConfigSpec.DEFAULT,
                SimplePhotoWidget to PhotoEditorType.simplePhotoEditor,
                PhotoWidgetDefinition.defaultDefinition to ColorPreset.defaultPreset,
                StorageDefaults to ColorPreset.defaultPreset,
                StatusWidget.defaultItem to ColorPreset.defaultPreset,
                PhotoClockSpec to DefaultLayout.INSTANCE,
                TextWidgetSpec.definition to ColorPreset.defaultPreset,
                PageConfig.defaultInstance to ColorPreset.defaultPreset,
                AppUsageWidget to AppUseTimeEditor.instance,
                ControlsWidget to ColorPreset.defaultPreset,
                NowPlayingWidget to ColorPreset.defaultPreset,
                ProgressWidget to ColorPreset.defaultPreset,
                VolumeWidget to ColorPreset.defaultPreset,
                ArtworkWidget to ColorPreset.defaultPreset,
                QueueWidget to ColorPreset.defaultPreset,
                FrameConfig.DEFAULT to ColorPreset.defaultPreset,
                IpodWidget.instance to ColorPreset.defaultPreset,
                IpodWidgetDefinition.instance to ColorPreset.defaultPreset,
                PlayerWidget.INSTANCE to ColorPreset.defaultPreset,
                AvatarScreenConfig.defaultConfig to ShellTheme.defaultTheme,
                GlanceWidget.Default to ShellTheme.defaultTheme,
                AlbumArtWidget.DEFAULT to ShellTheme.defaultTheme,
                AdaAvatarSpec.DEFAULT to ColorPreset.defaultPreset,
                FrameStyle.DEFAULT to ColorPreset.defaultPreset,
                ClockEditorSpec.DEFAULT to ColorPreset.defaultPreset,
            ),
        )
    }
}
