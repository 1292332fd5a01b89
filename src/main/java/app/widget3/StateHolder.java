/*
 * Mutable holder of a palette, a count and a name.
 */
package app.widget3;

import app.theme.M303ScreenPalette;

public final class StateHolder {
    public M303ScreenPalette payload;
    public int count;
    public String name;
}
