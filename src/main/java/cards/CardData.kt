package cards

import app.data.TwoTonePalette

/**
 * A card widget's data as app/ui/artwork SelectorLambda kind 17 reads it (declared nowhere; written from that
 * caller): its palette, whose mode "16a5fc0f" the selector looks for.
 */
class CardData(val info: TwoTonePalette)
