/*
 * Holds one composable lambda, built once at class load from a WidgetLambda with argument 1 and
 * shared by every reader of calendarLambda.
 */
package app.widget.calendar;

import app.ui.compose2.WidgetLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarLambdaHolder {
    public static final ComposableLambda calendarLambda;

    static {
        WidgetLambda content = new WidgetLambda(1);
        calendarLambda = ComposableLambdaKt.composableLambdaInstance(-1076492499, false, content);
    }
}
