/*
 * Re-invokes the crop screen composable CropDestination with a stored key and navigation
 * controller each time it is called with a Composer, in the shape of a two-argument Compose
 * restart lambda. The integer argument is only cast, never read, and the changed value passed on
 * is recomputed from the constant 1 rather than taken from the caller.
 */
package crop;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {

    public final String key;

    public final NavHostController options;

    public final int variant;

    public DispatchLambda(String str, NavHostController pendingResult, int changed, int variant) {
        this.variant = variant;
        this.key = str;
        this.options = pendingResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, so any variant value reaches CropDestination with
        // identical arguments.
        switch (i) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CropDestinationKt.CropDestination(this.key, this.options, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CropDestinationKt.CropDestination(this.key, this.options, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
