package app.calendar.detail

import app.presets.BaseWidgetEditor

/**
 * What the palette screen runs in (declared nowhere): the widget's editor, as DetailContentLambda
 * hands its DetailTemplate to the palette content.
 */
typealias PaletteEditorScope = BaseWidgetEditor<*>
