package snapshot

import app.presets.BaseWidgetEditor

/** What the editors' demo steps capture after each step (app/valvarex DigitSequenceCoroutine): the editor whose preview is captured. */
typealias SnapshotController = BaseWidgetEditor<*>
