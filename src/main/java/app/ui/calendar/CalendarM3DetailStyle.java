package app.ui.calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.license.ProviderLambda;
import app.screen2.WidgetCallbacks;
import app.ui6.DetailScreen;
import app.widget10.ProviderFactory;

import launcher.providers.SwitchSupplier;

/**
 * Detail screen entry "CalendarM3Detail".
 */
public final class CalendarM3DetailStyle extends DetailScreen {
    /**
     * The single shared entry. Arguments go to DetailScreen in the declared order, with null in
     * the ProviderFactory slot and 32 as the final int.
     */
    public static final CalendarM3DetailStyle CalendarM3Detail = new CalendarM3DetailStyle(
            "CalendarM3Detail",
            new WidgetCallbacks(16),
            new ProviderLambda(11),
            new SwitchSupplier(1),
            new SwitchSupplier(2),
            null,
            new SwitchSupplier(3),
            32);

    /**
     * The M3 calendar's settings that its suppliers (launcher/providers SwitchSupplier 1 to 3)
     * read (declared nowhere): no Chinese calendar, today marked, a group cell padding of 1, as the
     * other calendar details (guesses).
     */
    public final boolean isChineseCalendar = false;

    public final boolean showTodayMark = true;

    public final float groupCellPadding() {
        return 1.0f;
    }

    public CalendarM3DetailStyle(String str, Function1 function1, Function0 composableFunction0, SwitchSupplier composableFunction02, Function0 composableFunction03, ProviderFactory providerFactory, Function0 composableFunction04, int i) {
        super(str, function1, composableFunction0, composableFunction02, composableFunction03, providerFactory, composableFunction04, i);
    }
}
