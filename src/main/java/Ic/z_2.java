/*
 * Subtypes e_2 without declaring any members of its own.
 */
package Ic;

public interface z_2 extends e_2 {
}
