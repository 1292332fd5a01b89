package app.calendar;

import app.compose5.ComposeLambda;

public abstract class CalendarSquareBackground {
    public static final x0.c_2 BACKGROUND;

    static {
        ComposeLambda composeLambda = new ComposeLambda(1);
        // Created once at class load and shared by every use.
        BACKGROUND = new x0.c_2(composeLambda, false, -1272437768);
    }
}
