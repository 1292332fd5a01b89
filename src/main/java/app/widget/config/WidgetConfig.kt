package app.widget.config

/**
 * The widget config that the icon rows of app/content hand to an [app.content.ActionItem] (its content and its click
 * are drawn for it). Declared nowhere; its callers only pass it on, so it has no members of its own.
 */
interface WidgetConfig
