/*
 * A one-argument Float callback holding a crop state and a sheet state; each call rewrites the
 * crop state's rotation from the current rotation and the given value.
 */
package app.crop2;

import app.crop.CropState;

import androidx.compose.runtime.MutableState;

import cropbounds.CropBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both variants do the same work: clear the job state, mark the crop as changed and turn the
 * image to the slider's value.
 */
public final class CropSliderHandler implements Function1<Float, Unit> {
    public final int variant;
    public final CropState cropState;
    public final MutableState sheetState;

    public CropSliderHandler(CropState cropState, MutableState mutableState, int i) {
        this.variant = i;
        this.cropState = cropState;
        this.sheetState = mutableState;
    }

    @Override
    public final Unit invoke(Float obj) {
        int i = this.variant;
        // Unboxing the Float means a null argument throws NullPointerException before any state
        // changes.
        float rotationDelta = obj;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sheetState;
        CropState cropState = this.cropState;
        switch (i) {
            case 0:
                // The job state is cleared before hasChanged and the rotation are written.
                CropUiKt.cancelJobState(mutableState);
                cropState.hasChanged = true;
                // The current rotation and the slider value go through CropBounds.withRotation,
                // and the result is normalized before being stored.
                cropState.setRotation(CropBounds.normalized(CropBounds.withRotation(cropState.getRotation(), rotationDelta)));
                break;
            default:
                CropUiKt.cancelJobState(mutableState);
                cropState.hasChanged = true;
                cropState.setRotation(CropBounds.normalized(CropBounds.withRotation(cropState.getRotation(), rotationDelta)));
                break;
        }
        return unit;
    }
}
