/*
 * Holds one value as a d2_2 subtype whose b0 always returns false and whose text form is
 * Option.Some(value).
 */
package app.option

import com.google.android.gms.internal.measurement.d2_2

data class SomeOption<out T>(val value: T) : d2_2() {
    override fun b0() = false

    override fun toString(): String = "Option.Some($value)"
}
