package widget.click;

import mc.B_2;

import ne.g_2;
import ne.l;

import p0.Y_2;

import pe.x_2;

/**
 * One class holds two unrelated tasks; the constructor used fixes variant, and invoke switches on
 * it.
 */
public final class ConfigTask implements Bc.a_2 {

    public final int variant;
    public final int number;
    public final Object first;
    public final Object second;

    public ConfigTask(int count, String serialName, x_2 descriptor) {
        this.variant = 1;
        this.number = count;
        this.first = serialName;
        this.second = descriptor;
    }

    public ConfigTask(Y_2 state, int index, ClickActionHolder holder) {
        this.variant = 0;
        this.first = state;
        this.number = index;
        this.second = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 stores the index into the state before running onClick, so the click
            // action already sees the new value.
            case 0:
                ((Y_2) this.first).setValue(Integer.valueOf(this.number));
                ((ClickActionHolder) this.second).onClick.invoke();
                return B_2.a;
            default:
                // Variant 1 makes one descriptor per element, named serialName + "." + e[i]; count
                // above the length of e throws ArrayIndexOutOfBoundsException.
                int count = this.number;
                g_2[] descriptors = new g_2[count];
                for (int i = 0; i < count; i++) {
                    descriptors[i] = Ac.a_2.n(((String) this.first) + "." + ((x_2) this.second).e[i], l.h, new g_2[0]);
                }
                return descriptors;
        }
    }
}
