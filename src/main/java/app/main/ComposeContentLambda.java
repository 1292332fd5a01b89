package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;

/**
 * Kind 0 renders only the view-model state. Any other kind first draws the transparent text "6666"
 * and then renders the same state.
 */
public final class ComposeContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Lazy stateFlow;

    public ComposeContentLambda(Lazy viewModelLazy, int kind) {
        this.kind = kind;
        this.stateFlow = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // getValue is called only inside the passing branch, so the view model is fetched only
        // when rendering goes ahead.
        Lazy viewModelLazy = this.stateFlow;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is (intValue & 3) != 2. For intValue 2 it is false, and for
                // 3 it is true. The second argument is the low bit.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    WidgetAnimator.renderState((StateViewModel) viewModelLazy.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    TransparentTextKt.TransparentText("6666", composer4, 6);
                    WidgetAnimator.renderState((StateViewModel) viewModelLazy.getValue(), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
