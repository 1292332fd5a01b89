package app.ads2

/** Why an app-open ad did not show (ShowCallFailed, FailedToShow): the error of a failed show's result. */
interface WidgetSettings
