/*
 * Fills, once at class load, a lookup table sized to C_2's constant count in a different order:
 * index 1 gets 1, index 0 gets 2 and index 2 gets 3.
 */
package Ic;

public abstract class H_2 {
    public static final int[] $SwitchMap$Ic$C_2;

    static {
        int[] mapping = new int[C_2.values().length];
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Ic$C_2 = mapping;
    }
}
