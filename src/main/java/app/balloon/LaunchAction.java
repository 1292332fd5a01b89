package app.balloon;

import app.screen2.WidgetRefreshCoroutine;

/**
 * Click action that launches a coroutine on scope.
 */
public final class LaunchAction implements Bc.a_2 {
    public final int kind;
    public final ae.z_2 scope;
    public final ColorRepository state;
    public final long delay;
    public final Object payload;

    public LaunchAction(ae.z_2 scope, ColorRepository state, long delay, Object payload, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.delay = delay;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        mc.B_2 unit = mc.B_2.a;
        switch (this.kind) {
            case 0:
                // Kind 0 expects payload to be a Bc.a_2, and every other kind expects an I.A_2. A
                // mismatched payload is accepted by the constructor and fails with
                // ClassCastException here, on invoke.
                BuildContext buildContext = new BuildContext(this.state, this.delay, (Bc.a_2) this.payload, null);
                app.coroutine.B_2.y(this.scope, null, null, buildContext, 3);
                return unit;
            default:
                WidgetRefreshCoroutine widgetRefreshCoroutine = new WidgetRefreshCoroutine(this.state, this.delay, (I.A_2) this.payload, null);
                app.coroutine.B_2.y(this.scope, null, null, widgetRefreshCoroutine, 3);
                return unit;
        }
    }
}
