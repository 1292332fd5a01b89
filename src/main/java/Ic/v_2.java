/*
 * Merges q_2 with Bc.n_2 and declares no members of its own.
 */
package Ic;

import Bc.n_2;

public interface v_2 extends q_2, n_2 {
}
