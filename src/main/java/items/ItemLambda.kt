package items

import androidx.compose.runtime.Composer
import panels.PanelWeight

/**
 * The content of one weighted part (declared nowhere; written from app/ui/artwork SelectorLambda kind 14, which
 * hands it the panel's part with kind 4): a weighted part's content, a composable lambda of the part's size (a DpSize,
 * as ui.layout ContentEntryList draws its parts); nothing tells what a part shows, so it is an empty slot (a guess).
 */
class ItemLambda(val weight: PanelWeight, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(size: Any?, composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
