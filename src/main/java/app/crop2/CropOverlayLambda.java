package app.crop2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 renders RotateRow, variant 1 renders RotationButtons, and any other value renders
 * RotateCenteredRow.
 */
public final class CropOverlayLambda implements Function2 {
  public final int changed;
  public final Bc.a_2 top;
  public final Bc.a_2 onPrev;
  public final Bc.a_2 onNext;
  // Selects which composable this lambda renders
  public final int variant;

  public CropOverlayLambda(Bc.a_2 top, Bc.a_2 onPrev, Bc.a_2 onNext, int changed, int variant) {
    this.variant = variant;
    this.top = top;
    this.onPrev = onPrev;
    this.onNext = onNext;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0:
        p0.m_2 composer = (p0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the low bit, which CropLabelLambda reads as changed & 1.
        RotationControls.RotateRow(this.top, this.onPrev, this.onNext, composer, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        p0.m_2 composer2 = (p0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotationButtons(this.top, this.onPrev, this.onNext, composer2, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
      default:
        p0.m_2 composer3 = (p0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotateCenteredRow(this.top, this.onPrev, this.onNext, composer3, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
