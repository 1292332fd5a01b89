package panels

import app.data.TwoTonePalette

/**
 * The clock-and-calendar panel widget's data as app/ui/artwork SelectorLambda kind 12 reads it (declared nowhere;
 * written from that caller): its palette, whose mode "16a5fc0f" the selector looks for.
 */
class PanelData(val info: TwoTonePalette)

/** The two parts of the panel (SelectorLambda kind 14). */
enum class PanelType { CLOCK, CALENDAR }

/** One part of the panel and the share of the space it takes (SelectorLambda kind 14). */
data class PanelWeight(val type: PanelType, val weight: Double)
