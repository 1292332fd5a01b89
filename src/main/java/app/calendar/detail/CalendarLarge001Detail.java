/*
 * Declares one concrete detail editor and a single shared instance of it. The instance is built
 * from a label, one WidgetCallbacks content function and five ProviderLambda suppliers, all passed
 * unchanged to DetailTemplate. All behaviour comes from DetailTemplate; this class only fixes the
 * arguments.
 */
package app.calendar.detail;

import app.license.ProviderLambda;
import app.screen2.WidgetCallbacks;

public final class CalendarLarge001Detail extends DetailTemplate {

    /**
     * DetailTemplate binds the five suppliers by position as title, subtitle, body, footer and
     * icon. Reordering these ProviderLambda arguments changes which supplier fills which slot.
     */
    public static final CalendarLarge001Detail CALENDAR_LARGE_001 =
            new CalendarLarge001Detail(
                    "CalendarLarge001Detail",
                    new WidgetCallbacks(10),
                    new ProviderLambda(21),
                    new ProviderLambda(22),
                    new ProviderLambda(11),
                    new ProviderLambda(23),
                    new ProviderLambda(24));

    public CalendarLarge001Detail(
            String label,
            kotlin.jvm.functions.Function1 content,
            kotlin.jvm.functions.Function0 titleProvider,
            kotlin.jvm.functions.Function0 subtitleProvider,
            kotlin.jvm.functions.Function0 bodyProvider,
            kotlin.jvm.functions.Function0 footerProvider,
            kotlin.jvm.functions.Function0 iconProvider) {
        super(
                label,
                content,
                titleProvider,
                subtitleProvider,
                bodyProvider,
                footerProvider,
                iconProvider
        );
    }
}
