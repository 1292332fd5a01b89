package ads2

/** Two items of a home list that share one row, [first] on the left and [second] on the right. */
data class PairKey(@JvmField val first: Any?, @JvmField val second: Any?)
