package ads2;

import android.content.Context;

import app.homelist.ad.HomeListAdLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Runs an {@link AdViewCreatorCoroutine} request through a shared timeout runner.
 */
public abstract class TimedRequestHelper {
    /**
     * One runner shared by every call.
     */
    public static final HomeListAdLoader timeoutLimiter;

    static {
        Td.a_2 durationCompanion = Td.b_2.B;
        Td.g_2.n(10, Td.d_2.SECONDS);
        timeoutLimiter = new HomeListAdLoader();
    }

    /**
     * Builds a new request per call; timeout goes straight to the shared runner.
     */
    public static Object fetchWithTimeout(long timeout, Context context, f8.b_2 adLoader, ContinuationImpl completion) {
        AdViewCreatorCoroutine request =
                new AdViewCreatorCoroutine(adLoader, context, null);
        return timeoutLimiter.loadWithTimeout(timeout, request, completion);
    }
}
