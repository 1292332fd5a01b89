/*
 * Writes newMode into the Compose state, first calling onModeChange with the old and new modes
 * only when they differ.
 */
package app.homelist.ad

import androidx.compose.runtime.MutableState
import app.clock.model.PaletteMode

/**
 * 状态更新处理器
 * 负责比较和更新状态，并在状态变化时执行处理逻辑
 */
internal class StateUpdater(
    private val mutableStateFlow: androidx.compose.runtime.MutableState<PaletteMode>,
    private val newMode: PaletteMode,
    private val onModeChange: (oldMode: PaletteMode, newMode: PaletteMode) -> Unit
) {
    /**
     * 更新状态，如果模式发生变化则执行处理逻辑
     */
    fun update() {
        val oldMode = mutableStateFlow.value
        
        // 如果模式发生变化，执行处理逻辑
        if (oldMode != newMode) {
            onModeChange(oldMode, newMode)
        }
        
        // 更新状态
        mutableStateFlow.value = newMode
    }
}
