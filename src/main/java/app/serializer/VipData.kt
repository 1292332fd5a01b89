package app.serializer

/** The stored VIP list that the settings list reads (PlayerEditorLambda kind 0 shows its extra entry when it holds items). */
data class VipData(val items: List<Any?> = emptyList())
