/*
 * An abstract list whose final size() and remove(int) forward to the innerSize and removeAt hooks
 * that subclasses supply. The int constructor ignores its argument.
 */
package app.collections2;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractAccessList extends AbstractList implements List, Cc.c_2 {

    public AbstractAccessList() {}

    public abstract int innerSize();

    public abstract Object removeAt(int i);

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return innerSize();
    }

    public AbstractAccessList(int i) {}
}
