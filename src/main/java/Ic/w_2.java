/*
 * Extends x_2 with Bc.n_2 and narrows getGetter's return type to v_2.
 */
package Ic;

import Bc.n_2;

public interface w_2 extends x_2, n_2 {
    v_2 getGetter();
}
