/*
 * Coroutine body that stores a widget rectangle's width-to-height ratio in a Compose state. It
 * logs the rectangle and the result when any logging tree is present. It never suspends: invoke
 * builds a fresh copy through create and runs invokeSuspend at once, and a null rectangle leaves
 * the state untouched.
 */
package app.widget11;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.graphics.Rect;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import logging.LogConfig;

public final class RatioCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $ratio;
    public final Rect $widgetRect;

    public RatioCalculator(Rect rect, MutableState ratio, Continuation continuation) {
        super(2, continuation);
        this.$widgetRect = rect;
        this.$ratio = ratio;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RatioCalculator(this.$widgetRect, this.$ratio, continuation);
    }

    @Override // Bc.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured rect and state into a new instance bound to the given
        // continuation.
        RatioCalculator ratioCalculator = (RatioCalculator) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ratioCalculator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Rect rect = this.$widgetRect;
        if (rect != null) {
            MutableState ratioState = this.$ratio;
            // The width is cast to float first, so the division is floating-point: 300 by 200
            // gives 1.5, and a zero height gives Infinity, or NaN for 0 by 0, rather than an
            // exception.
            ratioState.setValue(Float.valueOf((float) rect.width() / this.$widgetRect.height()));
            Rect loggedRect = this.$widgetRect;
            // Checking for planted trees first skips building the message when nothing would log
            // it.
            if (LogConfig.getTrees().length != 0) {
                LogConfig.logger.log("ratio: widgetRect = " + loggedRect);
            }
            Rect sizedRect = this.$widgetRect;
            if (LogConfig.getTrees().length != 0) {
                LogConfig.logger.log("ratio: widgetRect = " + sizedRect.width() + "," + sizedRect.height());
            }
            if (LogConfig.getTrees().length != 0) {
                // Reads the value back from the state, so the log shows what was actually stored.
                LogConfig.logger.log("ratio: " + ((Number) ratioState.getValue()).floatValue());
            }
        }
        return Unit.INSTANCE;
    }
}
