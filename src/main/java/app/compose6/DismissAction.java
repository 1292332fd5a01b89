/*
 * Wraps a dismissal as a no-argument function: it first calls the owner's onDismiss callback, then
 * sets the shared visible state to false and returns Unit.
 */
package app.compose6;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class DismissAction implements Function0 {
    public final int classId;
    public final DismissOwner $receiver;
    public final MutableState $visible;

    public DismissAction(DismissOwner receiver, MutableState visible, int classId) {
        this.classId = classId;
        this.$receiver = receiver;
        this.$visible = visible;
    }

    @Override
    public final Object invoke() {
        // Every classId value, 0 or any other, takes the same two steps in the same order.
        switch (this.classId) {
            case 0:
                this.$receiver.onDismiss.invoke();
                this.$visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$receiver.onDismiss.invoke();
                this.$visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
