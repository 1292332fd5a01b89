package app.ui.calendar;

import Bc.a_2;
import Bc.k_2;

import app.license.LicenseCheck;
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
            new LicenseCheck(11),
            new SwitchSupplier(1),
            new SwitchSupplier(2),
            null,
            new SwitchSupplier(3),
            32);

    public CalendarM3DetailStyle(String str, k_2 function1, a_2 composableFunction0, SwitchSupplier composableFunction02, a_2 composableFunction03, ProviderFactory providerFactory, a_2 composableFunction04, int i) {
        super(str, function1, composableFunction0, composableFunction02, composableFunction03, providerFactory, composableFunction04, i);
    }
}
