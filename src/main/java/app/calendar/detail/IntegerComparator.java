package app.calendar.detail;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders the palette-cycle job's settings at random: each comparison draws two numbers.
 * Both arguments are cast to ArrayList, so passing any other type throws ClassCastException.
 */
public final class IntegerComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ArrayList arrayList = (ArrayList) a;
        kotlin.ranges.IntRange intRange = new kotlin.ranges.IntRange(0, 1073741823);
        kotlin.random.Random defaultInstance = kotlin.random.Random.Default;
        Integer num = kotlin.ranges.RangesKt.random(intRange, defaultInstance);
        ArrayList arrayList2 = (ArrayList) b;
        return kotlin.comparisons.ComparisonsKt.compareValues(num, kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 1073741823), defaultInstance));
    }
}
