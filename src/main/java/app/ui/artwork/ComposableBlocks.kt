package app.ui.artwork

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.size

/**
 * Slot contents that R8 merged into one class, chosen by kind, written for the kinds AvatarUtils
 * builds: 24 and 25 (the avatar box's first slot) and 27 and 28 (which stand for app/compose3
 * LambdaDispatcher's kinds 27 and 28, empty bodies; that file is out). Each is an empty slot of the
 * size it is handed (a guess for 24 and 25: nothing tells what they draw).
 */
class ComposableBlocks(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(size: Any?, composer: Composer, changed: Int) {
        check(kind == 24 || kind == 25 || kind == 27 || kind == 28) { "ComposableBlocks kind $kind" }
        val slot = size as? DpSize ?: return
        (@Composable { Spacer(GlanceModifier.size(slot.width, slot.height)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
