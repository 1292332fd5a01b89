package app.calendar.detail;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders the palette-cycle job's settings at random: each setting's identity is mixed with a seed drawn once per comparator.
 * Both arguments are cast to ArrayList, so passing any other type throws ClassCastException.
 */
public final class IntegerComparator implements Comparator {
    private final int seed = kotlin.random.Random.Default.nextInt();

    @Override
    public final int compare(Object a, Object b) {
        ArrayList arrayList = (ArrayList) a;
        ArrayList arrayList2 = (ArrayList) b;
        return Integer.compare(System.identityHashCode(arrayList) ^ seed, System.identityHashCode(arrayList2) ^ seed);
    }
}
