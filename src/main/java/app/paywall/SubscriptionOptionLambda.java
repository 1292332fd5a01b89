package app.paywall;

import app.billing.PurchaseViewModel;

import com.revenuecat.purchases.models.SubscriptionOption;

public final class SubscriptionOptionLambda implements Bc.n_2 {

    public final int type;

    public final E0.s_2 style;

    public final SubscriptionOption option;

    public final PurchaseViewModel viewModel;

    public final String text;

    public final int changed;

    public SubscriptionOptionLambda(E0.s_2 style, SubscriptionOption option, PurchaseViewModel viewModel, String text, int changed, int type) {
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
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = p0.r_2.M(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return mc.B_2.a;
                }
            case 1:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = p0.r_2.M(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return mc.B_2.a;
                }
            default:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = p0.r_2.M(changed | 1);
                    SubscriptionOption option = this.option;
                    PurchaseViewModel viewModel = this.viewModel;
                    String text = this.text;
                    PaywallKt2.subscriptionOptionCard(style, option, viewModel, text, composer, updatedFlags);
                    return mc.B_2.a;
                }
        }
    }
}
