package app.widget18

/**
 * WidgetViewModel's UI state: the pending trigger of the rate sheet, which the rate dialog host
 * reads as `uiState.value.rateTrigger` and which is reset to [app.widget.action.EmptyValue] once
 * handled.
 */
data class AnalyticsEvent(val rateTrigger: Any?)
