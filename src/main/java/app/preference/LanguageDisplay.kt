/*
 * Holds a language code with two display strings for it.
 */
package app.preference

data class LanguageDisplay(
    val code: String,
    val displayText0: String,
    val displayText1: String
)
