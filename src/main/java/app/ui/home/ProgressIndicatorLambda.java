/*
 * Forwards six captured values (start and end times, progress, width, color and a DisplayState) to
 * ProgressIndicatorKt.ProgressIndicator along with the Composer passed in.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;

import components.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.DisplayState;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressIndicatorLambda implements Function2 {

    public final long startTime;
    public final double progress;
    public final float width;
    public final long endTime;
    public final long color;
    public final DisplayState state;

    public ProgressIndicatorLambda(long startTime, double progress, float width, long endTime, long color, DisplayState state, int changed) {
        this.startTime = startTime;
        this.progress = progress;
        this.width = width;
        this.endTime = endTime;
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags always come from updateChangedFlags(1), so the incoming changed value only has
        // to be a non-null Integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        long color = this.color;
        DisplayState state = this.state;
        // Argument order matters here: the two long times sit on either side of width, and each is
        // passed in the same position it holds in the constructor.
        ProgressIndicatorKt.ProgressIndicator(this.startTime, this.progress, this.width, this.endTime, color, state, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
