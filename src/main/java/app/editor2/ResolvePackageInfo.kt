package app.editor2

import androidx.compose.runtime.MutableIntState
import logging.LogConfig as DebugLog
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetMediaRegistry
import app.widget.base.BaseWidget

class ResolvePackageInfo(val id: Int, val tag: BaseWidget, val param: PlayerContext, val check: MutableIntState) :
    Function1<WidgetMediaRegistry, Unit> {

    override operator fun invoke(registry: WidgetMediaRegistry) {
        // Nothing below runs when isSameAsLast reports true for this id and tag, so param and
        // check stay unchanged.
        if (PlayerContextCompare.isSameAsLast(id, tag)) return

        // If package name is a real/valid name -> use it directly
        val candidate = param.pkg
        // A null candidate counts as invalid. Every dot-separated segment must start with a
        // letter: "a.b_c" matches, but "9a" and "a..b" do not.
        val isValidPkg = candidate
            ?.matches(Regex("^[a-zA-Z]+[a-zA-Z0-9_]*(\\.[a-zA-Z]+[a-zA-Z0-9_]*)*$")) ?: false

        val found = if (!isValidPkg) {
            // otherwise resolve from the current package name
            WidgetMediaMap.findActiveOrLast(param.currentPkg)
        } else {
            val media = WidgetMediaRegistry.get(candidate)
            media
        }

        // When nothing is found, param keeps its previous package name and audio.
        found?.let { info ->
            param.currentPkg = info.pkg
            param.audio = info.audio
        }
        // A fresh value hands the change on to the content
        check.intValue = (Int.MIN_VALUE..Int.MAX_VALUE).random()
        DebugLog.d("BaseAudioPlayerEditor change")
    }
}
