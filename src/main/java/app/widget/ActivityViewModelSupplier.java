package app.widget;

/**
 * Variants repeat in threes: remainder 0 gives the factory, 1 the store and 2 the creation extras;
 * e.g. 7 gives the store. Variants of 11 or more, and negative ones, give the creation extras.
 */
public final class ActivityViewModelSupplier implements Bc.a_2 {
    public final int variant;
    public final d.l activity;

    public ActivityViewModelSupplier(d.l activity, int variant) {

        this.variant = variant;

        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        d.l componentActivity = activity;

        switch (variant) {

            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 1:
                return componentActivity.getViewModelStore();
            case 2:
                return componentActivity.getDefaultViewModelCreationExtras();
            case 3:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 4:
                return componentActivity.getViewModelStore();
            case 5:
                return componentActivity.getDefaultViewModelCreationExtras();
            case 6:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 7:
                return componentActivity.getViewModelStore();
            case 8:
                return componentActivity.getDefaultViewModelCreationExtras();
            case 9:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 10:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
