package icons

/** The drawables Utils.IconWithSize picks from by index. */
class IconSet(vararg val ids: Int)
