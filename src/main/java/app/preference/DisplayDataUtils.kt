/*
 * Reads and writes the rate display data held in the shared preference state, logging its JSON
 * form only when a logging tree is set, and adds a device check built from widget count, SDK level
 * and board name.
 */
package app.preference

import android.os.Build
import logging.LogConfig
import json.JsonConfig
import app.widget12.WidgetManager
import kotlinx.serialization.encodeToString

object DisplayDataUtils {

    /**
     * True only when all three hold: at least two widgets are counted, the SDK level is 28 or
     * higher, and the lowercased board name is not "vivo".
     */
    fun isNotVivoDevice(): Boolean = WidgetManager.getWidgetCount() >= 2
            && Build.VERSION.SDK_INT >= 28
            && Build.BOARD.lowercase() != "vivo"

    fun loadDisplayData(): PreferenceRateDisplayData {
        // Reads the state flow's current value, so this needs no coroutine.
        val rateDisplayData = PreferenceRepository.getScope().value.rateDisplayData
        LogConfig.logger.let { logger ->
            if (LogConfig.trees.isNotEmpty()) {
                logger.log("readDisplayData : ${JsonConfig.json.encodeToString(PreferenceRateDisplayDataSerializer, rateDisplayData)}")
            }
        }
        return rateDisplayData
    }

    suspend fun saveDisplayData(value: PreferenceRateDisplayData) {
        LogConfig.logger.let { logger ->
            if (LogConfig.trees.isNotEmpty()) {
                logger.log("saveDisplayData : ${JsonConfig.json.encodeToString(PreferenceRateDisplayDataSerializer, value)}")
            }
        }
        PreferenceRepository.updatePreference { it.copy(rateDisplayData = value) }
    }

}
