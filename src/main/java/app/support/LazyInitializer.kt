package app.support

import com.garrerex.R
import photo.model.PhotoShape

/**
 * The initializers of PhotoShape's lazy shape lists, as launcher/providers SwitchSupplier's cases 9
 * and 10 build them (that merged class is not in the build): 9 the shapes by name with their icon
 * and whether they are free, 10 the shapes offered besides the plain one (ic_calendar_simple_00).
 */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> {
            val map = LinkedHashMap<String, Pair<Int, Boolean>>()
            map["e89eee6d"] = R.drawable.ic_calendar_simple_00 to true
            map["418f0c24"] = R.drawable.ic_calendar_simple_01x to true
            map["bda5fa3a"] = R.drawable.ic_calendar_simple_02 to false
            map["ff596ac5"] = R.drawable.ic_calendar_simple_04 to false
            map["cef37d4a"] = R.drawable.ic_calendar_simple_06 to false
            map["66c22dbe"] = R.drawable.ic_calendar_simple_03 to true
            map["a85176b0"] = R.drawable.ic_calendar_simple_05 to false
            map["43ee0afc"] = R.drawable.ic_calendar_simple_07 to false
            map["43ee0afc"] = R.drawable.ic_calendar_simple_08 to false
            map
        }
        10 -> {
            @Suppress("UNCHECKED_CAST")
            val shapes = PhotoShape.primaryDelegate.value as Map<String, Pair<Int, Boolean>>
            shapes.filter { it.value.first != R.drawable.ic_calendar_simple_00 }.keys.map(::PhotoShape)
        }
        else -> throw IllegalArgumentException("LazyInitializer kind $kind")
    }
}
