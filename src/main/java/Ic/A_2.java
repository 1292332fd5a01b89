/*
 * Fills, once at class load, a lookup table sized to C_2's constant count: indexes 0, 1 and 2
 * receive 1, 2 and 3, and any further entries stay 0.
 */
package Ic;

public abstract class A_2 {
    public static final int[] $SwitchMap$Ic$C_2;

    static {
        int[] mapping = new int[C_2.values().length];
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            C_2 variance = C_2.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Ic$C_2 = mapping;
    }
}
