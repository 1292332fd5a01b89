package app.balloon;

import app.screen2.WidgetRefreshCoroutine;

/**
 * Click action that launches a coroutine on scope.
 */
public final class LaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ColorRepository state;
    public final long delay;
    public final Object payload;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, ColorRepository state, long delay, Object payload, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.delay = delay;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 expects payload to be a Function0, and every other kind expects a LazyListState. A
                // mismatched payload is accepted by the constructor and fails with
                // ClassCastException here, on invoke.
                DelayedInvokeAction buildContext = new DelayedInvokeAction(this.state, this.delay, (kotlin.jvm.functions.Function0) this.payload);
                BalloonCalls.launch(this.scope, buildContext);
                return unit;
            default:
                WidgetRefreshCoroutine widgetRefreshCoroutine = new WidgetRefreshCoroutine(this.state, this.delay, (androidx.compose.foundation.lazy.LazyListState) this.payload);
                BalloonCalls.launch(this.scope, widgetRefreshCoroutine);
                return unit;
        }
    }
}
