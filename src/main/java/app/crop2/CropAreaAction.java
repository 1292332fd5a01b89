package app.crop2;

import app.coroutine.z_2;

import app.crop.CropState;
import app.crop.RotationDirection;

import mc.B_2;

import p0.Y_2;

/**
 * One click action serving several buttons, chosen by variant. Variants 1 and 5 snap the rotation
 * left; 2 and every value above 5 snap it right; 0, 3 and 4 animate with no target rotation.
 */
public final class CropAreaAction implements Bc.a_2 {
    public final int variant;
    public final CropState cropState;
    public final z_2 scope;
    public final Y_2 sheetState;

    public CropAreaAction(CropState cropState, z_2 coroutineScope, Y_2 mutableState, int i) {
        this.variant = i;
        this.cropState = cropState;
        this.scope = coroutineScope;
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        B_2 unit = B_2.a;
        Y_2 mutableState = this.sheetState;
        z_2 coroutineScope = this.scope;
        CropState cropState = this.cropState;
        switch (i) {
            case 0:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null, 24);
                return unit;
            case 1:
                // The snapped rotation is computed from the current state before animateTo starts.
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Left), 8);
                return unit;
            case 2:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Right), 8);
                return unit;
            case 3:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null, 24);
                return unit;
            case 4:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null, 24);
                return unit;
            case 5:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Left), 8);
                return unit;
            default:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Right), 8);
                return unit;
        }
    }
}
