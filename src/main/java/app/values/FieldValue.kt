package app.values

/** The two values an editor's pair of fields shows (CropperLayoutLambda kind 1). */
data class FieldValue(val first: String, val second: String)
