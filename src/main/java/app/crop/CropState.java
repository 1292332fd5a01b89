/*
 * Holds crop editor state as Compose snapshot states: two CropSize values and the current
 * CropTransform. Only the rotation angle survives saving through DEFAULT_SAVER, so a restored
 * state starts again with scale 1, a zero offset and ZERO sizes. snapRotation computes the next
 * 90-degree step in the given direction and returns a constrained transform without storing it.
 * setRotation is the method here that writes the rotation state.
 */
package app.crop;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import cropbounds.CropBounds;

public final class CropState {
    public boolean hasChanged;

    public final MutableState<CropSize> cropSize;
    /**
     * The crop frame's size (cropSize holds the image's); both start at ZERO, and getCropSize reads this one.
     */
    public final MutableState<CropSize> cropSizeCopy;
    public final MutableState<CropTransform> rotation;

    /**
     * Saves the rotation in degrees as a Float and restores it by constructing a new CropState
     * from that value.
     */
    public static final Saver<CropState, Object> DEFAULT_SAVER = SaverKt.Saver(
            (scope, state) -> state.getRotation().getRotationDegrees(),
            degrees -> new CropState((Float) degrees)
    );

    public CropState(float initialRotationDegrees) {
        CropSize zero = CropSize.ZERO;
        // With structuralEqualityPolicy, setting a CropSize that equals the current one does not
        // count as a state change.
        this.cropSize = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
        this.cropSizeCopy = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());

        // The transform starts at scale 1 with a zero offset, and the initial angle is normalized
        // through CropBounds.
        this.rotation = SnapshotStateKt.mutableStateOf(new CropTransform(
                1f,
                CropBounds.normalizeDegrees(initialRotationDegrees),
                CropOffset.ZERO
        ), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final CropSize getCropSize() {
        return cropSizeCopy.getValue();
    }

    public final CropTransform getRotation() {
        return rotation.getValue();
    }

    public final CropTransform snapRotation(RotationDirection direction) {
        float current = CropBounds.normalizeDegrees(getRotation().getRotationDegrees());

        // Determine snap direction
        int multiplier;
        // Ordinal 0 steps to the multiple of 90 below the current angle and ordinal 1 steps to the
        // one above, even when the angle already sits on a multiple. At 45: ceil(0.5)-1=0 gives 0,
        // and floor(0.5)+1=1 gives 90. At 90: ceil(1)-1=0 gives 0, and floor(1)+1=2 gives 180.
        switch (direction.ordinal()) {
            case 0:
                multiplier = (int) (float) Math.ceil(current / 90f) - 1;
                break;
            case 1:
                multiplier = (int) (float) Math.floor(current / 90f) + 1;
                break;
            default:
                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // The product is normalized again, so a step below zero, such as -90 from 0, is brought
        // back into CropBounds' range.
        float targetDegrees = CropBounds.normalizeDegrees(multiplier * 90f);

        CropTransform newRotation = CropBounds.withRotation(getRotation(), targetDegrees);
        // The new rotation is normalized, then constrained using cropSize's value as the first
        // size and cropSizeCopy's value as the second.
        return CropBounds.constrain(cropSize.getValue(), getCropSize(), CropBounds.normalized(newRotation));
    }

    public final void setRotation(CropTransform value) {
        rotation.setValue(value);
    }
}
