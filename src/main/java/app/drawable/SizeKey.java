/*
 * A subtype of i6.e_2 that carries one int size, fixed at construction.
 */
package app.drawable;

public final class SizeKey extends i6.e_2 {
    public final int size;

    public SizeKey(int size) {
        this.size = size;
    }
}
