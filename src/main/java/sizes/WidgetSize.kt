package sizes

/** The widget size of frame/ui FrameStyle: the app's WidgetSize (app.widget12), under the package its caller names. */
typealias WidgetSize = app.widget12.WidgetSize
