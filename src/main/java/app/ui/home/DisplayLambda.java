/*
 * Forwards its captured fraction, width and key to DisplayKt.Display, passing the Composer it
 * receives.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;

import display.DisplayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DisplayLambda implements Function2 {

    public final double fraction;
    public final long width;
    public final Function1 key;

    public DisplayLambda(double fraction, long width, Function1 key, int changed) {
        this.fraction = fraction;
        this.width = width;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags passed on come from updateChangedFlags(1) on every call, whatever the incoming
        // integer holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        long width = this.width;
        Function1 key = this.key;
        DisplayKt.Display(this.fraction, width, key, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
