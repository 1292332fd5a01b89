package app.thumbnail

/** Orders photo slots largest area first, so a slot is met before the smaller ones it contains. */
class AreaComparator : Comparator<PhotoSlot> {
    override fun compare(a: PhotoSlot, b: PhotoSlot): Int = b.area.compareTo(a.area)
}
