/*
 * Builds one shared composable lambda when the class loads and exposes it as transitionLambda. The
 * lambda wraps CoverTransition(27) under a fixed group key and is created untracked.
 */
package app.ui.calendar;

import app.theme.CoverTransition;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarComposables {
    public static final ComposableLambda transitionLambda;

    static {
        CoverTransition transition = new CoverTransition(27);
        ComposableLambda f = ComposableLambdaKt.composableLambdaInstance(-1027166826, false, transition);
        transitionLambda = f;
    }
}
