/*
 * Builds one shared, non-tracking composable lambda at class load from CalendarSquareLambda(1)
 * under a fixed group key, and exposes it as BACKGROUND.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarSquareBackground {
    public static final ComposableLambda BACKGROUND;

    static {
        CalendarSquareLambda composeLambda = new CalendarSquareLambda(1);
        BACKGROUND = ComposableLambdaKt.composableLambdaInstance(-1272437768, false, composeLambda);
    }
}
