package app.navigation

import kotlinx.serialization.Serializable

/** The navigation route of a widget's form: [form], the widget's stored data text. */
@Serializable
data class FormRoute(val form: String)
