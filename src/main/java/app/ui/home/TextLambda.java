/*
 * Forwards a Modifier, an enabled flag and a weight to GradientCardKt.GradientCard, passing along
 * two captured integer values as its flag arguments.
 */
package app.ui.home;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import components.GradientCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {

    public final Modifier settings;
    public final boolean enabled;
    public final float weight;
    public final int modifierFlags;
    public final int changed;

    public TextLambda(Modifier settings, boolean enabled, float weight, int modifierFlags, int changed) {
        this.settings = settings;
        this.enabled = enabled;
        this.weight = weight;
        this.modifierFlags = modifierFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // OR-ing 1 sets the lowest bit before conversion; for example, modifierFlags 6 becomes 7,
        // and 7 stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1);
        float weight = this.weight;
        // The captured changed value is passed unchanged as GradientCard's last argument, after
        // the converted flags.
        int defaults = this.changed;
        GradientCardKt.GradientCard(this.settings, this.enabled, weight, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }

}
