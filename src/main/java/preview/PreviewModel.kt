package preview

import app.presets.BaseWidgetEditor

/**
 * The editor whose preview card the album-art editor's parts draw (app/albumart RendererPreviewContent, ScaffoldContent):
 * named nowhere else; the card (editor.WidgetPreviewCard) takes the widget's editor in that place.
 */
typealias PreviewModel = BaseWidgetEditor<*>
