/*
 * Serves four callbacks from one class, selected by kind, all acting on the same
 * WidgetViewUpdateCoroutine. GestureHandler builds kinds 0 to 3 and passes them to
 * PointerGestures.detect.
 */
package zoomable;

public final class ActionHandler implements Bc.a_2 {
    public final int kind;
    public final WidgetViewUpdateCoroutine node;

    public ActionHandler(WidgetViewUpdateCoroutine widgetViewUpdateCoroutine, int i) {
        this.kind = i;
        this.node = widgetViewUpdateCoroutine;
    }

    /**
     * Kind 0 always answers FALSE, and kind 1 returns the node's gestureState. Kind 2 drops
     * pendingEvent and empties the shared velocity tracker. Any other kind passes a new
     * LaunchedNodeJob to B_2.y with the node's coroutine scope.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        WidgetViewUpdateCoroutine widgetViewUpdateCoroutine = this.node;
        switch (i) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return widgetViewUpdateCoroutine.gestureState;
            case 2:
                widgetViewUpdateCoroutine.pendingEvent = null;
                // clear both axis trackers of the velocity tracker
                T4.f_2 tracker = (T4.f_2) widgetViewUpdateCoroutine.offsetAnimator.velocityTracker.A;
                Z0.d_2 xTracker = (Z0.d_2) tracker.b;
                nc.n_2.l0(xTracker.d, null);
                xTracker.e = 0;
                Z0.d_2 yTracker = (Z0.d_2) tracker.c;
                nc.n_2.l0(yTracker.d, null);
                yTracker.e = 0;
                tracker.a = 0L;
                return mc.B_2.a;
            default:
                app.coroutine.B_2.y(widgetViewUpdateCoroutine.getCoroutineScope(), null, null, new LaunchedNodeJob(widgetViewUpdateCoroutine, null), 3);
                return mc.B_2.a;
        }
    }
}
