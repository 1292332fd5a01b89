package listitems

/** An item of a list: the destination that a click on it opens. */
class ListItem(val route: Any)
