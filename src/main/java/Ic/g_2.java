/*
 * Extends c_2 with external, infix, inline and operator flags, redeclaring isSuspend.
 */
package Ic;

public interface g_2 extends c_2, mc.e_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
