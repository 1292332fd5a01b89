package widget

/** What hosts an editor (app/editor3 ClockEditorBase's appContext); its callers read no member of it. */
class WidgetHost
