package repository

import data.LauncherWidgetRepository

/** The placed-widget repository as the pre-compiled editors name it (common.AppLocals.LocalRepository). */
typealias WidgetRepository = LauncherWidgetRepository
