package chips

/** An entry of a chip map as Utils.filterKeysByEnabled reads it: left out when hidden or removed. */
data class ChipEntry(val hidden: Boolean, val removed: Boolean)
