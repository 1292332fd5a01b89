/*
 * Compose lambda that re-renders one subscription option card from the stored modifier, option,
 * view model and text. Every type value, 0 and 1 included, makes the same call with bit 0 set in
 * changed and passed through RecomposeScopeImplKt.updateChangedFlags. The flags argument is only
 * checked to be an Integer.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.billing.PurchaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.models.SubscriptionOption;

public final class SubscriptionOptionLambda implements Function2 {

    /**
     * Only picks a switch branch; all branches make the same call.
     */
    public final int type;

    public final Modifier style;

    public final SubscriptionOption option;

    public final PurchaseViewModel viewModel;

    public final String text;

    /**
     * Changed flags captured from the enclosing call and reused on each invocation with bit 0
     * added; for example, 4 becomes 5 before updateChangedFlags.
     */
    public final int changed;

    public SubscriptionOptionLambda(Modifier style, SubscriptionOption option, PurchaseViewModel viewModel, String text, int changed, int type) {
        this.type = type;
        this.style = style;
        this.option = option;
        this.viewModel = viewModel;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The cast just above throws on a non-Integer or null flags value; the value
                    // itself is not used.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Any type beyond 1 lands here and makes the same call.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
