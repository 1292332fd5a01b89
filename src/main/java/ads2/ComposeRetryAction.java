package ads2;

import android.view.View;

import androidx.compose.runtime.Composer;

import kotlin.reflect.error.WidgetScaffold;
import app.widget4.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p0.r_2;

public final class ComposeRetryAction implements Function2 {
    public final int variant;
    public final Tab viewModel;
    public final int flags;
    public final View view;

    public ComposeRetryAction(Tab viewModel, View view, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.view = view;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three variants render the same way; variant only picks the branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forces the lowest bit of flags on before passing it, e.g. flags 4 becomes 5.
                WidgetScaffold.render(this.viewModel, this.view, composer, r_2.M(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                View view = this.view;
                int i = this.flags;
                WidgetScaffold.render(this.viewModel, view, composer2, r_2.M(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                View view2 = this.view;
                int i2 = this.flags;
                WidgetScaffold.render(this.viewModel, view2, composer3, r_2.M(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
