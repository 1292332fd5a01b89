package app.presets

/** An editor's preview settings (BaseWidgetEditor.previewConfig): [sizeFor] gives the preview card's figure for a data. */
class PreviewConfig(val sizeFor: (Any?) -> Float)
