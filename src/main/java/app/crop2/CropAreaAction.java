/*
 * A zero-argument callback that starts a crop animation through CropUiKt.animateTo, always passing
 * the held crop state, coroutine scope and sheet state plus a target chosen by variant. Variants
 * 0, 3 and 4 pass null as the target. Variants 1 and 5 pass the crop state's rotation snapped to
 * the left, and 2 and any other value pass it snapped to the right. The switch reads variant on
 * every call, so instances differ only by the int given to the constructor.
 */
package app.crop2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.crop.CropState;
import app.crop.RotationDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropAreaAction implements Function0<Unit> {
    /**
     * Selects the animation target; any value outside 0 to 5 falls to the default branch, which
     * snaps right.
     */
    public final int variant;
    public final CropState cropState;
    public final CoroutineScope scope;
    public final MutableState sheetState;

    public CropAreaAction(CropState cropState, CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.variant = i;
        this.cropState = cropState;
        this.scope = coroutineScope;
        this.sheetState = mutableState;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        CropState cropState = this.cropState;
        switch (i) {
            case 0:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null);
                return unit;
            case 1:
                // snapRotation runs before animateTo, so the target comes from the crop state as
                // it is when the callback is invoked, not when it was built.
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Left));
                return unit;
            case 2:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Right));
                return unit;
            case 3:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null);
                return unit;
            case 4:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, null);
                return unit;
            case 5:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Left));
                return unit;
            default:
                CropUiKt.animateTo(cropState, coroutineScope, mutableState, cropState.snapRotation(RotationDirection.Right));
                return unit;
        }
    }
}
