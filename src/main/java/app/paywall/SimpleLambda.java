package app.paywall;

import app.billing.PurchaseViewModel;

public final class SimpleLambda implements Bc.n_2 {

    public final int type;

    public final String text;

    public final PurchaseViewModel viewModel;

    public SimpleLambda(String text, PurchaseViewModel viewModel) {
        this.type = 0;
        this.text = text;
        this.viewModel = viewModel;
    }

    public SimpleLambda(String text, PurchaseViewModel viewModel, int unused) {
        this.type = 1;
        this.text = text;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.type;
        p0.m_2 composer = (p0.m_2) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (type) {
            case 0:
                {
                    int flagsValue = flags;
                    boolean changed = (flagsValue & 3) != 2;
                    int forceFlag = flagsValue & 1;
                    p0.q_2 composerImpl = (p0.q_2) composer;
                    if (composerImpl.P(forceFlag, changed)) {
                        PurchaseViewModel viewModel = this.viewModel;
                        PaywallKt2.actionButton(null, text, viewModel, composerImpl, 0);
                    } else {
                        composerImpl.S();
                    }
                    return mc.B_2.a;
                }
            default:
                {
                    flags.getClass();
                    int updatedFlags = p0.r_2.M(1);
                    PaywallKt2.paywallScreen(text, viewModel, composer, updatedFlags);
                    return mc.B_2.a;
                }
        }
    }
}
