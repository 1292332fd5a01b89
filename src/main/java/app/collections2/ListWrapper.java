/*
 * Presents an ArrayList, held by reference rather than copied, as a list. add, get, set and
 * removeAt first pass the index through nc.p_2, then call the matching ArrayList method. size and
 * clear go straight to the ArrayList.
 */
package app.collections2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ListWrapper extends AbstractAccessList {
    public final ArrayList items;

    public ListWrapper(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // add sends its index through F0, while get, set and removeAt use E0.
        this.items.add(nc.p_2.F0(i, this), obj);
    }

    @Override
    public final int innerSize() {
        return this.items.size();
    }

    @Override
    public final Object removeAt(int i) {
        return this.items.remove(nc.p_2.E0(i, this));
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final Object get(int i) {
        return this.items.get(nc.p_2.E0(i, this));
    }

    @Override
    public final Iterator iterator() {
        // Every iterator here is a C0.M_2 over this wrapper; iterator() and listIterator() both
        // start at index 0.
        return new C0.M_2(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new C0.M_2(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new C0.M_2(this, i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.items.set(nc.p_2.E0(i, this), obj);
    }
}
