/*
 * Coroutine body that reads the list state's current index and looks up that page in items. It
 * stores the page's key in AdRequestGate.currentKey under AdRequestGate.lock, then sets the shared
 * scroll offset to 0. For each continuation, create copies the three captured references into a
 * fresh instance.
 */
package app.widget4;

import Bc.Function2;
import ads2.AdRequestGate;
import app.coroutine.CoroutineScope;
import mc.Unit;
import p0.f0;
import qc.Continuation;
import rc.CoroutineSingletons;
import sc.SuspendLambda;

/**
 * Stores the key of the page at the list state's current index and resets the scroll offset.
 */
public final class PageSyncLambda extends SuspendLambda implements Function2 {
    public final oc.b_2 items;
    public final M.c_2 listState;
    public final ScrollStateHolder scrollHolder;

    public PageSyncLambda(oc.b_2 items, M.c_2 listState, ScrollStateHolder scrollHolder, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.listState = listState;
        this.scrollHolder = scrollHolder;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new PageSyncLambda(this.items, this.listState, this.scrollHolder, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        PageSyncLambda lambda = 
                (PageSyncLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // The body never suspends, and invoke returns Unit whatever invokeSuspend returns.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        
        Object lock = AdRequestGate.lock;
        oc.b_2 pages = this.items;
        int index = ((f0) this.listState.d.C).h();
        Object page = pages.get(index);
        Tab tab = ((WidgetPageTab) page).key;
        
        // Code that also synchronizes on AdRequestGate.lock sees the key written here
        // consistently.
        synchronized (lock) {
            AdRequestGate.currentKey = tab;
        }
        
        // Runs after the key is stored, so later ClampedValueCallback deltas start from offset 0.
        this.scrollHolder.scrollOffset.i(0);
        return Unit.INSTANCE;
    }
}
