package app.ui5;

import app.core3.BillingTest;
import app.core3.Cap;
import app.core3.DevInfo;
import app.core3.EditorRoot;
import app.core3.Home;
import app.core3.Lab;
import app.core3.Licenses;
import app.core3.Paywalls;
import app.core3.Settings;
import app.core3.VipPage;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The lazy initialisers that R8 merged into one class, chosen by kind. Kinds 15 to 24 give the
 * serializers of the main screen's navigation routes (app.core3), objects that serialize as their
 * class name alone.
 */
public final class LazyProvider implements Function0<Object> {
    private final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // the defaults of SlotStyles' locals dynamicLazyLocal0, dynamicLazyLocal1 and
            // staticLazyLocal2, which no caller reads by these names: they must be provided (a guess)
            case 0:
            case 1:
            case 2: throw new IllegalStateException("CompositionLocal of LazyProvider kind " + kind + " not present");
            case 15: return new ObjectSerializer<>("app.core3.BillingTest", BillingTest.INSTANCE);
            case 16: return new ObjectSerializer<>("app.core3.Cap", Cap.INSTANCE);
            case 17: return new ObjectSerializer<>("app.core3.DevInfo", DevInfo.INSTANCE);
            case 18: return new ObjectSerializer<>("app.core3.EditorRoot", EditorRoot.INSTANCE);
            case 19: return new ObjectSerializer<>("app.core3.Home", Home.INSTANCE);
            case 20: return new ObjectSerializer<>("app.core3.Lab", Lab.INSTANCE);
            case 21: return new ObjectSerializer<>("app.core3.Licenses", Licenses.INSTANCE);
            case 22: return new ObjectSerializer<>("app.core3.Paywalls", Paywalls.INSTANCE);
            case 23: return new ObjectSerializer<>("app.core3.Settings", Settings.INSTANCE);
            case 24: return new ObjectSerializer<>("app.core3.VipPage", VipPage.INSTANCE);
            // the kinds of PainterFactory (10) and LazyHolder (13) come in with those files
            default: throw new IllegalStateException("LazyProvider kind " + kind);
        }
    }
}
