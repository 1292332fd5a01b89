/*
 * Merges q_2 with Bc.k_2 and declares no members of its own.
 */
package Ic;

public interface t_2 extends q_2, Bc.k_2 {
}
