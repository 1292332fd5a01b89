package palettemodes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.clock.model.PaletteMode
import app.ui6.SchemeSelector
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import kotlinx.coroutines.CoroutineScope

/*
 * The palette editor's merged mode lambdas (declared nowhere; written from app/ui6 ClockThemeComposablesKt PaletteEditor).
 */

/** Kind 3: puts the picked mode id into [mode]. */
class ModeSelection(private val mode: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        mode.value = PaletteMode(id as String)
    }
}

/**
 * Kind 2, run when the picked mode changes: the palette takes the mode (the wallpaper mode also takes the wallpaper's
 * hue, [wallpaperHue]), and [current] follows it.
 */
@Suppress("UNUSED_PARAMETER")
fun ModeLambdas(
    current: MutableState<Any?>, darkLight: MutableState<Any?>, palette: MutableState<Any?>, picked: MutableState<Any?>,
    wallpaperHue: MutableState<Any?>, hue: MutableState<Any?>, kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val mode = picked.value as PaletteMode
    if (mode.value == "47e09a26") hue.value = (wallpaperHue.value as Number).toDouble()
    palette.value = (palette.value as Palette).copy(paletteMode = mode)
    current.value = mode
}

/** Kind 1: the scheme and hue panel of the scheme and wallpaper modes. */
class ModeContent(
    private val darkLight: MutableState<Any?>, private val current: MutableState<Any?>, private val picked: MutableState<Any?>,
    private val hue: MutableState<Any?>, private val palette: MutableState<Any?>, private val hueValue: State<Any?>, private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        SchemeSelector(
            palette.value as Palette, darkLight.value as DarkLight, (hueValue.value as Number).toInt(),
            { darkLight.value = it }, { hue.value = it.toDouble() }, null, composer, 0,
        )
    }
}
