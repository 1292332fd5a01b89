package app.widget4;

import Bc.Function0;
import y.x0_2;

/**
 * Returns a value of the state holder; the kind selects which one.
 */
public final class StateValueGetter implements Function0 {
    public final int kind;
    public final x0_2 state;
    
    public StateValueGetter(x0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public Object invoke() {
        // Kinds 0 and 2 read d. Kind 1 and every other value return f(), so no kind throws.
        switch (this.kind) {
        case 0:
            return this.state.d.getValue();
        case 1:
            return this.state.f();
        case 2:
            return this.state.d.getValue();
        default:
            return this.state.f();
        }
    }
}
