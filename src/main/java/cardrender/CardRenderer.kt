package cardrender

/** Draws a list item as a card; [onClick] runs when it is clicked. */
class CardRenderer {
    var onClick: (() -> Unit)? = null
}
