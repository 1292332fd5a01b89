package grid

/** Draws a grid item; [onClick] runs when it is clicked. */
class GridRenderer {
    var onClick: (() -> Unit)? = null
}

/** Draws a cell of a grid; [onClick] runs when it is clicked. */
class GridCellRenderer {
    var onClick: (() -> Unit)? = null
}
