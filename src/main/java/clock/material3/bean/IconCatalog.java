/*
 * A static table from four HandStyle keys to arrays of three ints. The static block collects the
 * keys into a list in the map's iteration order.
 */
package clock.material3.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps each hand style to its three resource ids.
 */
public abstract class IconCatalog {

    /**
     * Built with toMap from a list of Pairs, so entry order follows the order written here.
     */
    public static final Map<HandStyle, Integer[]> iconsByKey = kotlin.collections.MapsKt.toMap((Iterable) kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
        new kotlin.Pair(new HandStyle("1f7dcf53"), new Integer[]{2131233258, 2131233259, 2131233260}),
        new kotlin.Pair(new HandStyle("15882fae"), new Integer[]{2131233261, 2131233262, 2131233263}),
        new kotlin.Pair(new HandStyle("cbf41d2e"), new Integer[]{2131233264, 2131233265, 2131233266}),
        new kotlin.Pair(new HandStyle("e16e77e0"), new Integer[]{2131233255, 2131233256, 2131233257})
    }));

    /**
     * Filled by the static block below from iconsByKey's keys. Static initializers run in textual
     * order, so iconsByKey already exists at that point.
     */
    public static final ArrayList keys;

    static {
        // Presized to the map's entry count, so adding the keys never grows it.
        ArrayList arrayList = new ArrayList(iconsByKey.size());
        Iterator it = iconsByKey.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add((HandStyle) ((Map.Entry) it.next()).getKey());
        }
        keys = arrayList;
    }
}
