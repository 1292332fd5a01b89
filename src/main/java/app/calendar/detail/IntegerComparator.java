package app.calendar.detail;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Both arguments are cast to ArrayList, so passing any other type throws ClassCastException.
 */
public final class IntegerComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ArrayList arrayList = (ArrayList) a;
        Hc.e_2 intRange = new Hc.e_2(0, 1073741823, 1);
        Fc.a_2 defaultInstance = Fc.e_2.A;
        Integer num = qc.f_2.C(intRange);
        ArrayList arrayList2 = (ArrayList) b;
        return g6.a_2.o(num, qc.f_2.C(new Hc.e_2(0, 1073741823, 1)));
    }
}
