/*
 * Fits the crop frame to the container once its size is known and updates the crop transform to
 * match. invokeSuspend turns the container size into an inset area, sizes a frame of the requested
 * ratio at 86% of that area, and stores the source and frame sizes in the crop state. It then
 * either rescales the current transform or builds a new fitting one, and both paths end in
 * CropBounds.constrain. The body never suspends.
 */
package app.crop2;

import app.crop.CropImageRequest;
import app.crop.CropOffset;
import app.crop.CropSize;
import app.crop.CropState;
import app.crop.CropTransform;

import cropbounds.CropBounds;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntSize;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class CropSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CropAreaInsetsPx constraints;
  public final CropImageRequest cropSpec;
  public final CropState cropState;
  public final CropAssets assets;
  public final MutableState<IntSize> sizeState;

  public CropSizeCoroutine(CropAreaInsetsPx constraints, CropImageRequest cropSpec, CropState cropState, CropAssets assets, MutableState<IntSize> sizeState, Continuation continuation) {
    super(2, (Continuation) continuation);
    this.constraints = constraints;
    this.cropSpec = cropSpec;
    this.cropState = cropState;
    this.assets = assets;
    this.sizeState = sizeState;
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Continuation create(Object value, Continuation continuation) {
    return new CropSizeCoroutine(this.constraints, this.cropSpec, this.cropState, this.assets, this.sizeState, continuation);
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object scope, Object completion) {
    // A fresh copy is made from the captured fields and run at once, so invoke always returns
    // Unit.
    CropSizeCoroutine coroutine = (CropSizeCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    coroutine.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Object invokeSuspend(Object context) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(context);
    CropAreaInsetsPx cropAreaInsetsPx = this.constraints;
    long size = CropUiKt.packedSize(this.sizeState);
    // Container size as a packed pair of float bits (width high, height low)
    long buildSizePacked = (long) Float.floatToRawIntBits((float) ((int) (size >> 32))) << 32 | Float.floatToRawIntBits((float) ((int) (size & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
    Rect rectFApplyInsets = CropUiKt.applyInsets(buildSizePacked, cropAreaInsetsPx);
    // Width and height of the inset rectangle are truncated to ints and packed again, width in the
    // high half.
    long size2 = (long) (int) (rectFApplyInsets.getRight() - rectFApplyInsets.getLeft()) << 32 | (int) (rectFApplyInsets.getBottom() - rectFApplyInsets.getTop()) & 0xFFFFFFFFL;
    CropImageRequest cropImageRequest = this.cropSpec;
    float f10 = cropImageRequest.getRatioX() / cropImageRequest.getRatioY();
    // A ratio that is zero, negative or NaN fails the positive test and falls back to 1, a square
    // frame.
    Float fValueOf = (f10 > 0.0f ? 1 : (f10 == 0.0f ? 0 : -1)) > 0 ? Float.valueOf(f10) : null;
    float fFloatValue = fValueOf != null ? fValueOf.floatValue() : 1.0f;
    float size3 = ((int) (size2 >> 32)) * 0.86f;
    float size4 = ((int) (size2 & 0xFFFFFFFFL)) * 0.86f;
    // The frame is the widest box of the ratio inside 86% of the area: in 1000 by 700 with ratio
    // 16/9, height 602 would need width 1070, more than 860, so the frame is 860 by 483.75.
    CropSize crop = size4 * fFloatValue <= size3 ? new CropSize(size4 * fFloatValue, size4) : new CropSize(size3, size3 / fFloatValue);
    CropAssets cropAssets = this.assets;
    CropSize crop2 = new CropSize(cropAssets.getSource().getWidth(), cropAssets.getSource().getHeight());
    CropState cropState = this.cropState;
    cropState.getClass();
    // An empty source or frame leaves the crop state unchanged.
    if (!crop2.isEmpty() && !crop.isEmpty()) {
      // The old frame size is read before the fields are overwritten, since the rescale below
      // compares against it.
      CropSize size5 = cropState.getCropSize();
      cropState.cropSize.setValue(crop2);
      cropState.cropSizeCopy.setValue(crop);
      CropTransform rotation;
      if (cropState.hasChanged) {
        // Keep the current transform, rescaled to the new crop size
        CropTransform current = cropState.getRotation();
        if (!size5.isEmpty() && !crop.isEmpty()) {
          float widthScale = crop.width / size5.width;
          // The factor averages the height and width ratios: a 600 by 400 frame grown to 900 by
          // 500 gives (1.25 + 1.5) / 2 = 1.375.
          float scaleFactor = (crop.height / size5.height + widthScale) / 2.0f;
          // NaN, infinite, zero or negative factors skip the rescale and keep the transform as it
          // was.
          if (Math.abs(scaleFactor) <= Float.MAX_VALUE && !(scaleFactor <= 0.0f)) {
            CropOffset offset = current.getTranslation();
            // The rotation is kept; scale and pan follow the frame.
            current = new CropTransform(current.getScale() * scaleFactor, current.getRotationDegrees(), new CropOffset(offset.x * scaleFactor, offset.y * scaleFactor));
          }
        }
        rotation = CropBounds.constrain(crop2, crop, current);
      } else {
        // Start over with a fitting scale, keeping only the rotation
        float rotationDegrees = cropState.getRotation().getRotationDegrees();
        // fitScale picks the scale for the source in this frame at the current rotation, and the
        // pan resets to zero.
        rotation = CropBounds.constrain(crop2, crop, new CropTransform(CropBounds.fitScale(crop2, crop, rotationDegrees), rotationDegrees, CropOffset.ZERO));
      }
      cropState.setRotation(rotation);
    }
    return Unit.INSTANCE;
  }
}
