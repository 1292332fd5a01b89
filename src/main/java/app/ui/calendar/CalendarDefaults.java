package app.ui.calendar;

import Le.b_2;

import launcher.providers.SwitchSupplier;

public abstract class CalendarDefaults {
    public static final int defaultIndex;

    static {
        // defaultIndex is always 0. The b_2.w call runs once at class load, and its result is
        // dropped.
        defaultIndex = 0;
        b_2.w(new SwitchSupplier(4));
    }
}
