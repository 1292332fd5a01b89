/*
 * Extends x_2 with b, a no-argument method returning an h_2.
 */
package Ic;

public interface m_2 extends x_2 {
    h_2 b();
}
