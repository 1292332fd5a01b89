package griditems

/** An item of a grid: the destination that a click on it opens. */
class GridItem(val route: Any)
