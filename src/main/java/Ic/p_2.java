/*
 * Declares a single no-argument accessor, k, that returns an x_2.
 */
package Ic;

public interface p_2 {
    x_2 k();
}
