/*
 * A key built from two values, equal when both values match.
 */
package ads2

data class Paired(val first: Any?, val second: Any) : Key
