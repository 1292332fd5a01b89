/*
 * Supplies one of three view-model objects of a MainActivity, chosen by kind, each time invoke is
 * called.
 */
package app.main;

import com.garrerex.MainActivity;

public final class ActivityStoreProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MainActivity activity;

    public ActivityStoreProvider(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kinds repeat every three: 0, 3 and 6 give the default factory, 1, 4 and 7 the
        // ViewModelStore, and 2, 5 and any other value, such as 8 or -1, the creation extras. So
        // kind 4 returns getViewModelStore().
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
