package listrender

/** Draws a list item; [onClick] runs when it is clicked. */
class ListRenderer {
    var onClick: (() -> Unit)? = null
}
