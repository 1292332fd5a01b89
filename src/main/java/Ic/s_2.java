/*
 * Extends x_2 with no-argument get and getDelegate, and narrows getGetter to r_2.
 */
package Ic;

import Bc.a_2;

public interface s_2 extends x_2, a_2 {
    Object get();

    Object getDelegate();

    r_2 getGetter();
}
