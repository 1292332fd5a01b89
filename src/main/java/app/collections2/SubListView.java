/*
 * A view of the parent list from offset up to offset+length. get range-checks against length and
 * reads through to the parent.
 */
package app.collections2;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends nc.e_2 implements RandomAccess {

    public final nc.e_2 parent;
    public final int offset;
    public final int length;

    public SubListView(nc.e_2 list, int i, int i2) {
        super(0);
        this.parent = list;
        this.offset = i;
        f4.t_2.q(i, i2, list.b());
        // The length is end minus start, so start 2 and end 5 give a view of 3 elements.
        this.length = i2 - i;
    }

    @Override
    public final int b() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(v1.l.f("index: ", i, i2, ", size: "));
        }
        return this.parent.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        // Nests by adding offsets onto the same parent rather than wrapping this view. Example:
        // offset 2 with subList(1, 3) gives a view of parent indexes 3 up to 5, length 2.
        f4.t_2.q(i, i2, this.length);
        int i3 = this.offset;
        return new SubListView(this.parent, i + i3, i3 + i2);
    }
}
