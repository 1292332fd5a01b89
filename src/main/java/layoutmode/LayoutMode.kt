package layoutmode

/** The widget size of app/ui/avatar AdaAvatarSpec: the app's WidgetSize (app.widget12), under the package its caller names. */
typealias LayoutMode = app.widget12.WidgetSize
