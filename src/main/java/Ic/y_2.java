/*
 * Extends b_2 with a boolean d, a List g and an e_2-returning h.
 */
package Ic;

import java.util.List;

public interface y_2 extends b_2 {
    boolean d();

    List g();

    e_2 h();
}
