package routes

import kotlinx.serialization.Serializable

/** A navigation route over which no app-open ad shows. */
@Serializable
object NoAdRoute

/** A sub-route over which no app-open ad shows. */
@Serializable
object NoAdSubRoute
