/*
 * An abstract set whose final size() returns the subclass's count(). The int constructor ignores
 * its argument.
 */
package app.collections2;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSetBase extends AbstractSet implements Set, Cc.f_2 {

    public AbstractSetBase() {}

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public AbstractSetBase(int i) {}
}
