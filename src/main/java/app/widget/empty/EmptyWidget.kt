package app.widget.empty

/**
 * Marks a player renderer that stands for no real widget (a placeholder in the lists); such
 * renderers are not counted as placed player widgets.
 */
interface EmptyWidget
