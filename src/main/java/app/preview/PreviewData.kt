package app.preview

import app.widget7.WidgetData

/** Widget data that an editor's preview card draws (app/theme2 RendererPreviewLambda kind 0 casts its state to it; declared nowhere). */
interface PreviewData : WidgetData
