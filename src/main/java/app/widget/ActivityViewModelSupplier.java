/*
 * Supplies one of three view-model inputs from a ComponentActivity on demand: its default
 * ViewModelProvider factory, its ViewModelStore or its default creation extras. The choice repeats
 * every three variants.
 */
package app.widget;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int variant;
    public final ComponentActivity activity;

    public ActivityViewModelSupplier(ComponentActivity activity, int variant) {

        this.variant = variant;

        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        ComponentActivity componentActivity = activity;

        // For 0 to 11, the variant modulo 3 picks the result: 0 gives the factory, 1 the store and
        // 2 the extras. For example, variant 7 gives the store. The default branch returns the
        // extras for 11 and also for any value outside 0 to 10, including negative ones.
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
