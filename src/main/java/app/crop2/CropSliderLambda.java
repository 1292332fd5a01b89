package app.crop2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mc.e_2;

import E0.v_2;

import app.util.Utils;

/**
 * Variant 0 renders RotationTrack, variant 1 renders RotationSlider, and any other value renders
 * Utils.TwoColumnLayout. The stored objects are recast per branch, so they must match the types
 * the chosen variant expects, or a ClassCastException follows.
 */
public final class CropSliderLambda implements Function2 {
  public final int changed;
  public final v_2 modifier;
  public final float strength;
  public final e_2 onReset;
  public final e_2 onCommit;
  // Selects which composable this lambda renders
  public final int variant;

  public CropSliderLambda(v_2 modifier, float strength, e_2 onReset, e_2 onCommit, int changed, int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.strength = strength;
    this.onReset = onReset;
    this.onCommit = onCommit;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0:
        p0.m_2 composer = (p0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.RotationTrack(this.modifier, this.strength, (Bc.k_2) this.onReset, (Bc.a_2) this.onCommit, composer, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        p0.m_2 composer2 = (p0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.RotationSlider(this.modifier, this.strength, (Bc.k_2) this.onReset, (Bc.a_2) this.onCommit, composer2, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
      default:
        p0.m_2 composer3 = (p0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // This branch casts modifier to E0.s_2 and both callbacks to x0.c_2, unlike the other
        // branches.
        Utils.TwoColumnLayout((E0.s_2) this.modifier, this.strength, (x0.c_2) this.onReset, (x0.c_2) this.onCommit, composer3, p0.r_2.M(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
