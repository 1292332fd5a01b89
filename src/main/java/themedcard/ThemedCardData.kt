package themedcard

/**
 * A feed card drawn in a theme's colours (declared nowhere; written from CalendarPageSource, which reads
 * `theme.colors.primary`/`secondary` as the item's colour, and the home list's card slot).
 */
data class ThemedCardData(val theme: CardTheme)

/** The card's theme: its colours. */
data class CardTheme(val colors: CardColors)

/** A theme's two colours, as ARGB ints. */
data class CardColors(val primary: Int, val secondary: Int)
