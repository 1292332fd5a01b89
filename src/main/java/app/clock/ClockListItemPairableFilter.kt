/*
 * Provides the predicate that ClockPageSource hands to HomeListPairing.pairItems: one shared
 * function-reference instance whose invoke returns true only for ClockAnalogM3Data and
 * CalendarSTNData items and false for every other type.
 */
package app.clock

import calendar.palette2.CalendarSTNData
import kotlin.jvm.internal.FunctionReferenceImpl
import clock.material3.bean.ClockAnalogM3Data

class ClockListItemPairableFilter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any, Any?> {
    override fun invoke(p0: Any): Boolean {
        return p0 is ClockAnalogM3Data || p0 is CalendarSTNData
    }

    companion object {
        @JvmField
        val INSTANCE = ClockListItemPairableFilter(1, ClockPageContent::class.java, "isClockListItemPairableInHomeList", "isClockListItemPairableInHomeList(Ljava/lang/Object;)Z", 1)
    }
}
