package app.crop2;

import app.crop.CropState;

import e4.G_2;

import mc.B_2;

import p0.Y_2;

/**
 * Both variants do the same work: clear the job state, mark the crop as changed and apply the
 * slider value to the rotation through G_2.
 */
public final class CropSliderHandler implements Bc.k_2 {
    public final int variant;
    public final CropState cropState;
    public final Y_2 sheetState;

    public CropSliderHandler(CropState cropState, Y_2 mutableState, int i) {
        this.variant = i;
        this.cropState = cropState;
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        float rotationDelta = (Float) obj;
        B_2 unit = B_2.a;
        Y_2 mutableState = this.sheetState;
        CropState cropState = this.cropState;
        switch (i) {
            case 0:
                // Runs before the rotation is written, so the job held in that state is dealt with
                // before the slider sets a new value.
                CropUiKt.cancelJobState(mutableState);
                cropState.hasChanged = true;
                cropState.setRotation(G_2.d(G_2.b(cropState.getRotation(), rotationDelta)));
                break;
            default:
                CropUiKt.cancelJobState(mutableState);
                cropState.hasChanged = true;
                cropState.setRotation(G_2.d(G_2.b(cropState.getRotation(), rotationDelta)));
                break;
        }
        return unit;
    }
}
