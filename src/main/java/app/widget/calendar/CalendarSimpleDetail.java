/*
 * Declares the simple calendar's detail entry as one shared DetailTemplate instance named
 * CalendarSimple001Detail.
 */
package app.widget.calendar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.calendar.detail.DetailTemplate;

import app.launcher.functions.SwitchFunction;

import launcher.providers.SwitchSupplier;

public final class CalendarSimpleDetail extends DetailTemplate {
    /**
     * Built once at class load from one SwitchFunction and five SwitchSupplier objects with case
     * numbers 8 and 16 through 20, passed in that order.
     */
    public static final CalendarSimpleDetail calendarDetail = new CalendarSimpleDetail(
            "CalendarSimple001Detail",
            new SwitchFunction(8),
            new SwitchSupplier(16),
            new SwitchSupplier(17),
            new SwitchSupplier(18),
            new SwitchSupplier(19),
            new SwitchSupplier(20)
    );

    /**
     * Forwards all seven arguments to DetailTemplate unchanged and in the same order.
     */
    public CalendarSimpleDetail(String name, Function1 content, Function0 firstSupplier, Function0 secondSupplier,
            Function0 thirdSupplier, Function0 fourthSupplier, Function0 fifthSupplier) {
        super(name, content, firstSupplier, secondSupplier, thirdSupplier, fourthSupplier, fifthSupplier);
    }
}
