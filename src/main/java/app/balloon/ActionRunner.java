/*
 * Runs one of three actions, chosen by which constructor set kind: kind 0 launches a
 * DismissCoroutine, kind 1 picks an action from the ordinal of state.c(), and kind 2 launches a
 * coroutine only when state.c reports true for j2_2.Hidden. Every launch goes through
 * app.coroutine.B_2.y with the stored scope, and invoke returns mc.B_2.a on every path.
 */
package app.balloon;

import app.ui.content.ComposeLambda;

import app.widget10.i2_2;
import app.widget10.j1_2;
import app.widget10.j2_2;
import app.widget10.k1_2;
import app.widget10.l1_2;

public final class ActionRunner implements Bc.a_2 {
    public final int kind;
    public final ae.z_2 scope;
    public final i2_2 state;
    public final Bc.a_2 callback;

    public ActionRunner(ae.z_2 scope, i2_2 state, Bc.a_2 callback) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        mc.B_2 unit = mc.B_2.a;
        Bc.a_2 callback = this.callback;
        i2_2 state = this.state;
        switch (this.kind) {
            case 0:
                DismissCoroutine dismissCoroutine = new DismissCoroutine(state, callback, null);
                app.coroutine.B_2.y(this.scope, null, null, dismissCoroutine, 3);
                return unit;
            case 1:
                // Ordinal 1 runs the callback directly; other states launch a coroutine.
                int ordinal = state.c().ordinal();
                if (ordinal == 1) {
                    callback.invoke();
                } else if (ordinal != 2) {
                    app.coroutine.B_2.y(this.scope, null, null, new l1_2(state, null), 3);
                } else {
                    app.coroutine.B_2.y(this.scope, null, null, new k1_2(state, null), 3);
                }
                return unit;
            default:
                if (((Boolean) state.c.invoke(j2_2.Hidden)).booleanValue()) {
                    // x is called on the value that y returns, with a ComposeLambda holding state
                    // and callback, so callback is not invoked directly on this path.
                    app.coroutine.B_2.y(this.scope, null, null, new j1_2(state, null), 3).x(new ComposeLambda(26, state, callback));
                }
                return unit;
        }
    }

    /**
     * The three constructors differ only in the order of the same three parameter types, and that
     * order is what selects kind; reordering the arguments at a call site picks a different
     * behaviour.
     */
    public ActionRunner(i2_2 state, Bc.a_2 callback, ae.z_2 scope) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
    }

    public ActionRunner(i2_2 state, ae.z_2 scope, Bc.a_2 callback) {
        this.kind = 2;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
    }
}
