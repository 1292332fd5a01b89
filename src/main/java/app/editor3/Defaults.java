/*
 * Holds one shared x0.c_2 built from ClockThemeLambdas(3), false and a fixed integer.
 */
package app.editor3;

import clocktheme.ClockThemeLambdas;

public abstract class Defaults {
    public static final x0.c_2 content = new x0.c_2(new ClockThemeLambdas(3), false, -972249431);
}
