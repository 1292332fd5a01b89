/*
 * Merges q_2 with Bc.a_2 and declares no members of its own.
 */
package Ic;

import Bc.a_2;

public interface r_2 extends q_2, a_2 {
}
