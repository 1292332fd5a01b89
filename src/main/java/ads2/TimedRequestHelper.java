/*
 * Ad view requests go through one HomeListAdLoader, created when the class initializes and shared
 * by every call.
 */
package ads2;

import android.content.Context;

import app.homelist.ad.HomeListAdLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Runs an {@link AdViewCreatorCoroutine} request through a shared timeout runner.
 */
public abstract class TimedRequestHelper {
    public static final HomeListAdLoader timeoutLimiter;

    static {
        kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
        kotlin.time.DurationKt.toDuration(10, kotlin.time.DurationUnit.SECONDS);
        timeoutLimiter = new HomeListAdLoader();
    }

    /**
     * Wraps the loader and context in a new AdViewCreatorCoroutine. It passes that request, the
     * timeout as given and the caller's continuation to TimedRequestCalls.loadWithTimeout and
     * returns whatever that call returns.
     */
    public static Object fetchWithTimeout(long timeout, Context context, app.ads2.AdLoader adLoader, ContinuationImpl completion) {
        AdViewCreatorCoroutine request =
                new AdViewCreatorCoroutine(adLoader, context, null);
        return TimedRequestCalls.loadWithTimeout(timeoutLimiter, timeout, request, completion);
    }
}
