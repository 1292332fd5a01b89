/*
 * Compose lambda with two modes chosen by type. Type 0 renders the action button for text and
 * viewModel, skipping the group when the composer allows; type 1 renders the full paywall screen.
 * Both constructors store the same two values and differ only in the type they fix.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.billing.PurchaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleLambda implements Function2 {

    public final int type;

    public final String text;

    public final PurchaseViewModel viewModel;

    public SimpleLambda(String text, PurchaseViewModel viewModel) {
        this.type = 0;
        this.text = text;
        this.viewModel = viewModel;
    }

    /**
     * The third int only selects this constructor; it is not stored.
     */
    public SimpleLambda(String text, PurchaseViewModel viewModel, int unused) {
        this.type = 1;
        this.text = text;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.type;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (type) {
            case 0:
                {
                    int flagsValue = flags;
                    // Low two bits equal to 2 mark unchanged parameters, so flags 2 gives false
                    // and flags 3 gives true; Composer.shouldExecute then decides between
                    // rendering and skipping the group.
                    boolean changed = (flagsValue & 3) != 2;
                    int forceFlag = flagsValue & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, forceFlag)) {
                        PurchaseViewModel viewModel = this.viewModel;
                        // Passes null as the first argument and 0 as the button's changed flags.
                        PaywallKt2.actionButton(null, text, viewModel, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only forces the cast; the incoming flags are otherwise ignored and
                    // updateChangedFlags(1) is used.
                    flags.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    PaywallKt2.paywallScreen(text, viewModel, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
