/*
 * An abstract map whose final entrySet, keySet, size and values forward to the abstract entries,
 * keys, count and valueList. Subclasses implement those four hooks and cannot override the
 * standard method names.
 */
package app.collections2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapBase extends AbstractMap implements Map, Cc.e_2 {

    public abstract Set entries();

    @Override
    public final Set entrySet() {
        return entries();
    }

    public abstract Set keys();

    @Override
    public final Set keySet() {
        return keys();
    }

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public abstract Collection valueList();

    @Override
    public final Collection values() {
        return valueList();
    }
}
