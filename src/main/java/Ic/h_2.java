/*
 * Combines p_2's k accessor with g_2's flags and adds no members.
 */
package Ic;

public interface h_2 extends p_2, g_2 {
}
