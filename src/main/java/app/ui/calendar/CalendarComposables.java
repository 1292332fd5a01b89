package app.ui.calendar;

import app.theme.CoverTransition;

import x0.c_2;

public abstract class CalendarComposables {
    public static final c_2 transitionLambda;

    static {
        // Built once when the class loads, so every caller shares the same transitionLambda
        // instance.
        CoverTransition transition = new CoverTransition(27);
        c_2 f = new c_2(transition, false, -1027166826);
        transitionLambda = f;
    }
}
