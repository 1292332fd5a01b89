/*
 * Function0 over an animation Transition whose kind picks the value read at each invoke. Kinds 0
 * and 2 return getTargetState; kind 1 and any other value return getCurrentState.
 */
package app.widget4;

import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Transition;

/**
 * Returns a value of the state holder; the kind selects which one.
 */
public final class StateValueGetter implements Function0 {
    public final int kind;
    public final Transition state;
    
    public StateValueGetter(Transition state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public Object invoke() {
        switch (this.kind) {
        case 0:
            return this.state.getTargetState();
        case 1:
            return this.state.getCurrentState();
        case 2:
            return this.state.getTargetState();
        default:
            return this.state.getCurrentState();
        }
    }
}
