/*
 * Merges h_2 with Bc.n_2 and declares no members of its own.
 */
package Ic;

import Bc.n_2;

public interface k_2 extends h_2, n_2 {
}
