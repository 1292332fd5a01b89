package app.ui.calendar;

import kotlin.LazyKt;

import launcher.providers.SwitchSupplier;

public abstract class CalendarDefaults {
    public static final int defaultIndex;

    static {
        // defaultIndex is always 0. The lazy call runs once at class load, and its result is
        // dropped.
        defaultIndex = 0;
        LazyKt.lazy(new SwitchSupplier(4));
    }
}
