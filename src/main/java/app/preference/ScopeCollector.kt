/*
 * Follows the preference state flow and copies fields of each new value into app-wide holders such
 * as MainState, WidgetManager and RendererRegistry. It also refreshes the layout direction and
 * default locale from the current app locale. collectLatest cancels the work for a value once a
 * newer one arrives. collectPreferences does not return on its own, because a StateFlow never
 * completes.
 */
package app.preference

import androidx.appcompat.app.AppCompatDelegate
import logging.LogConfig
import json.JsonConfig
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.encodeToString
import java.util.Locale
import app.core3.DefaultLocaleHolder
import app.main.MainState
import app.license.AppCompatDelegateHolder
import app.widget7.isHomeLauncherSupported

class ScopeCollector {
    suspend fun collectPreferences() {
        PreferenceRepository.getScope()
            .collectLatest {

                LogConfig.logger.let { logger ->
                    if (LogConfig.trees.isNotEmpty()) {
                        logger.log("preference = ${JsonConfig.json.encodeToString(it)}")
                    }
                }
                PreferenceRepository.updateLayoutDirection()
                MainState.homeRenderingRealTime = it.homeRenderingRealTime
                // A null fineTune falls back to isHomeLauncherSupported().
                WidgetManager.isAppInstalled = it.fineTune ?: isHomeLauncherSupported()
                val locale =
                    AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
                DefaultLocaleHolder.defaultLocale = locale

                RendererRegistry.forceRefresh = it.debug.widgetDebug
                RendererRegistry.unlocked = it.debug.forceShowAd

                AppCompatDelegateHolder.premiumPage.value = it.preferenceVip.paywallShown
            }
    }
}
