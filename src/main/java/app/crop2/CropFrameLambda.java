package app.crop2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import E0.v_2;

/**
 * Variant 0 renders RotationFullLayout and every other value renders RotationBottomBar.
 */
public final class CropFrameLambda implements Function2 {
  // Selects which composable this lambda renders
  public final int variant;
  public final v_2 modifier;
  public final float scale;
  public final Bc.k_2 content;
  public final Bc.a_2 onDrag;
  public final Bc.a_2 onRelease;
  public final Bc.a_2 onStart;
  public final Bc.a_2 onEnd;
  public final Bc.a_2 onTap;
  public final Bc.a_2 onReset;
  public final int changed;

  public CropFrameLambda(v_2 modifier, float scale, Bc.k_2 content, Bc.a_2 onDrag, Bc.a_2 onRelease, Bc.a_2 onStart, Bc.a_2 onEnd, Bc.a_2 onTap, Bc.a_2 onReset, int changed, int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.scale = scale;
    this.content = content;
    this.onDrag = onDrag;
    this.onRelease = onRelease;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onTap = onTap;
    this.onReset = onReset;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0:
        p0.m_2 composer = (p0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotationFullLayout(this.modifier, this.scale, this.content, this.onDrag, this.onRelease, this.onStart, this.onEnd, this.onTap, this.onReset, composer, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
      default:
        p0.m_2 composer2 = (p0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only this branch casts modifier to E0.s_2. A modifier of another type throws
        // ClassCastException here.
        RotationControls.RotationBottomBar((E0.s_2) this.modifier, this.scale, this.content, this.onDrag, this.onRelease, this.onStart, this.onEnd, this.onTap, this.onReset, composer2, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
