/*
 * Coroutine body that logs two paywall-show analytics events for one placement and finishes
 * without suspending. create copies the placement into a fresh instance for each run, and invoke
 * runs that instance straight away.
 */
package app.paywall;

import analytics.event.EventTracker;
import events.SourceEventParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class TrackPaywallShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String placement;

    public TrackPaywallShow(String placement, Continuation continuation) {
        // Arity 2, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.placement = placement;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackPaywallShow(this.placement, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrackPaywallShow trackPaywallShow = (TrackPaywallShow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running it directly and returning Unit gives the same result
        // as awaiting it.
        trackPaywallShow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is logged.
        ResultKt.throwOnFailure(obj);
        String placement = this.placement;
        // Logs the generic event and one specific to the placement
        EventTracker.INSTANCE.logEvent("paywall_show", new SourceEventParams(placement, 3));
        // The event name is built from the placement, e.g. placement home gives paywall_show_home.
        EventTracker.INSTANCE.logEvent("paywall_show_" + placement, new SourceEventParams(placement, 4));
        return Unit.INSTANCE;
    }
}
