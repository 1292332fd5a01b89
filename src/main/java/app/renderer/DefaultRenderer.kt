package app.renderer

import app.widget13.WidgetRenderer

/** The renderer a placed widget is drawn with unless another is handed over (PayWidgetContent draws no badge for it). */
object DefaultRenderer : WidgetRenderer()
