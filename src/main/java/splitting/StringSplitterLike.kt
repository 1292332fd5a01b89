package splitting

/** The split parts whose count Utils.sizeOf gives. */
interface StringSplitterLike {
    val items: List<*>
}
