/*
 * Defines a single shared DetailTemplate, DETAIL_STYLE, named CalendarSquare001Detail and
 * assembled once when the class loads.
 */
package app.calendar;

import app.calendar.detail.DetailTemplate;

import app.screen2.WidgetCallbacks;

import launcher.providers.SwitchSupplier;

public final class CalendarSquare001Style extends DetailTemplate {
    public static final CalendarSquare001Style DETAIL_STYLE;

    public CalendarSquare001Style(String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 o, kotlin.jvm.functions.Function0 o2, kotlin.jvm.functions.Function0 o3, kotlin.jvm.functions.Function0 o4, kotlin.jvm.functions.Function0 o5) {
        super(str, function1, o, o2, o3, o4, o5);
    }

    static {
        // Five SwitchSupplier instances, created with codes 23, 24, 18, 25 and 26, become the five
        // Function0 arguments in that order, after a WidgetCallbacks built with code 8 as the
        // Function1; reordering them changes which supplier fills each slot of DetailTemplate.
        SwitchSupplier switchSupplier = new SwitchSupplier(23);
        SwitchSupplier switchSupplier2 = new SwitchSupplier(24);
        SwitchSupplier switchSupplier3 = new SwitchSupplier(18);
        SwitchSupplier switchSupplier4 = new SwitchSupplier(25);
        SwitchSupplier switchSupplier5 = new SwitchSupplier(26);
        WidgetCallbacks widgetCallbacks = new WidgetCallbacks(8);
        DETAIL_STYLE = new CalendarSquare001Style("CalendarSquare001Detail", widgetCallbacks, switchSupplier, switchSupplier2, switchSupplier3, switchSupplier4, switchSupplier5);
    }
}
