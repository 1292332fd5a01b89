package app.widget3;

import app.theme.ScreenPalette;

/**
 * Plain mutable holder; fields are neither validated nor initialised here.
 */
public final class StateHolder {
    public ScreenPalette payload;
    public int count;
    public String name;
}
