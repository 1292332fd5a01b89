package app.screen

/** A background colour picked from art and the text colour chosen to go on it (ARGB ints). */
data class TextColors(val dominant: Int, val contrast: Int)
