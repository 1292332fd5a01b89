/*
 * Merges h_2 with Bc.k_2 and declares no members of its own.
 */
package Ic;

import Bc.k_2;

public interface i_2 extends h_2, k_2 {
}
