package app.widget12

/**
 * What a pin request places (the editor's WidgetPosition): the receiver of the app, one per grid
 * size, that is to hold the widget.
 */
class WidgetKind(val providerClass: Class<out GlanceWidgetReceiver>)
