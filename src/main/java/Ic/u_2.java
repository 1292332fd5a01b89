/*
 * Extends x_2 with a one-argument get, and narrows getGetter to t_2.
 */
package Ic;

public interface u_2 extends x_2, Bc.k_2 {
    Object get(Object obj);

    t_2 getGetter();
}
