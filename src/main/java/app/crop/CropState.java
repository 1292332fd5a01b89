package app.crop;

import transforms.GlanceActions;

import cropbounds.CropBounds;

import p0.i0_2;

import app.screen2.SaverCallbacks;
import app.screen2.WidgetCallbacks;

public final class CropState {
    public boolean hasChanged;

    public final i0_2<CropSize> cropSize;
    /**
     * Both holders start at the same ZERO size; getCropSize reads this copy, not cropSize.
     */
    public final i0_2<CropSize> cropSizeCopy;
    public final i0_2<CropTransform> rotation;

    public static final j6.a_2 DEFAULT_SAVER = B0.n_2.b(
            new SaverCallbacks(1),
            new WidgetCallbacks(14)
    );

    public CropState(float initialRotationDegrees) {
        CropSize zero = CropSize.ZERO;
        this.cropSize = p0.r_2.B(zero);
        this.cropSizeCopy = p0.r_2.B(zero);

        this.rotation = p0.r_2.B(new CropTransform(
                1f,
                GlanceActions.normalizeDegrees(initialRotationDegrees),
                CropOffset.ZERO
        ));
    }

    public final CropSize getCropSize() {
        return cropSizeCopy.getValue();
    }

    public final CropTransform getRotation() {
        return rotation.getValue();
    }

    /**
     * Always moves to a different multiple of 90 from the normalized angle. Direction 0 steps down
     * (100 gives ceil(1.11) - 1 = 1, so 90; 90 gives 0). Direction 1 steps up (100 gives 180; 90
     * gives 180).
     */
    public final CropTransform snapRotation(BaseService direction) {
        float current = GlanceActions.normalizeDegrees(getRotation().rotationDegrees);

        // Determine snap direction
        int multiplier;
        switch (direction.ordinal()) {
            case 0:
                multiplier = (int) (float) Math.ceil(current / 90f) - 1;
                break;
            case 1:
                multiplier = (int) (float) Math.floor(current / 90f) + 1;
                break;
            default:
                // Any ordinal other than 0 or 1 throws.
                throw new E4.NoWhenBranchMatchedException();
        }
        float targetDegrees = GlanceActions.normalizeDegrees(multiplier * 90f);

        CropTransform newRotation = GlanceActions.withRotation(getRotation(), targetDegrees);
        // The constrained transform is returned, not stored; applying it takes a separate
        // setRotation call.
        return CropBounds.constrain(cropSize.getValue(), getCropSize(), GlanceActions.normalizeTransform(newRotation));
    }

    public final void setRotation(CropTransform value) {
        rotation.setValue(value);
    }
}
