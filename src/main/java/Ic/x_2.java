/*
 * Extends c_2 with a q_2 getter and const and lateinit flags.
 */
package Ic;

public interface x_2 extends c_2 {
    q_2 getGetter();

    boolean isConst();

    boolean isLateinit();
}
