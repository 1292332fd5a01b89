package sizing

/** The widget size of app/ui/artwork ClockEditorSpec: the app's WidgetSize (app.widget12), under the package its caller names. */
typealias WidgetSize = app.widget12.WidgetSize
