/*
 * Keeps the JVM default locale read when the object first initializes.
 */
package app.core3

import java.util.Locale

object DefaultLocaleHolder {
    @Volatile
    @JvmField
    var defaultLocale: Locale

    init {
        val locale = Locale.getDefault()
        defaultLocale = locale
    }
}
