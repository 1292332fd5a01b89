package app.widget.calendar;

import app.ui.compose2.WidgetLambda;

import compose.lambda.ComposableLambda;

public abstract class CalendarLambdaHolder {
    public static final ComposableLambda calendarLambda;

    static {
        WidgetLambda content = new WidgetLambda(1);
        // Created once when the class loads and shared through calendarLambda.
        calendarLambda = new ComposableLambda(content, false, -1076492499);
    }
}
