package routes

import kotlinx.serialization.Serializable

/** The editor's first route (declared nowhere; written from app/widget14 NavObserverLambda kind 1). */
@Serializable
object MainRoute
