/*
 * Puts one of two deferred actions behind a no-argument call. Case 0 dismisses the paywall using
 * the captured flag, NavController, Context and state, and case 1 builds a new SheetState from the
 * captured callbacks, anchor value and block. The constructor used fixes the case, and the Object
 * fields are cast back on invoke, so each field's type depends on caseIndex.
 */
package app.paywall;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;

public final class DeferredPaywallAction implements Function0 {
    public final int caseIndex;
    public final Object action;
    public final Object state;
    public final Object block;
    public final boolean flag;
    /**
     * Set only by the case-1 constructor and read only in case 1; it stays null for case 0.
     */
    public Object secondary;

    public DeferredPaywallAction(boolean flag, Function0 action, Function0 secondaryAction, SheetValue sheetAnchor, Function1 block) {
        this.caseIndex = 1;
        this.secondary = secondaryAction;
        this.flag = flag;
        this.action = action;
        this.state = sheetAnchor;
        this.block = block;
    }

    public DeferredPaywallAction(boolean flag, NavController pendingResult, Context context, MutableState mutableState) {
        this.caseIndex = 0;
        this.flag = flag;
        this.action = pendingResult;
        this.state = context;
        this.block = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Passes true as the last argument on every call.
                PaywallKt2.dismissPaywall(this.flag, (NavController) this.action, (Context) this.state, (MutableState) this.block, true);
                return Unit.INSTANCE;
            default:
                // Builds a new SheetState on every call, with a fixed false as the last argument.
                return new SheetState(this.flag, (Function0) this.action, (Function0) this.secondary, (SheetValue) this.state, (Function1) this.block, false);
        }
    }
}
