/*
 * Wraps a stored int and a Function1 callback as a no-argument action that passes a value derived
 * from the int to the callback, with kind choosing the form of that value.
 */
package app.widget;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class StateActions implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int resId;

    public StateActions(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.resId = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes a Boolean that is true only when resId equals this one constant
                // and false for any other id.
                this.callback.invoke(Boolean.valueOf(this.resId == 2131235162));
                return Unit.INSTANCE;
            // Kind 1 and any other kind pass resId through unchanged as an Integer.
            case 1:
                this.callback.invoke(Integer.valueOf(this.resId));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.resId));
                return Unit.INSTANCE;
        }
    }
}
