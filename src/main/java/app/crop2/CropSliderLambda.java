/*
 * Holds a modifier, a strength value, two callbacks and change flags so a rotation slider can be
 * composed again; invoke picks one of three RotationControls sliders by variant and passes the
 * same four values plus merged flags.
 */
package app.crop2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

import androidx.compose.ui.Modifier;


/**
 * Variant 0 renders HorizontalRotationSlider, variant 1 renders RotationSlider, and any other value renders
 * RotationSliderField. The stored objects are recast per branch, so they must match the types
 * the chosen variant expects, or a ClassCastException follows.
 */
public final class CropSliderLambda implements Function2 {
  /**
   * Flags from construction; every branch passes this.changed | 1 to updateChangedFlags, so 2
   * becomes 3.
   */
  public final int changed;
  public final Modifier modifier;
  public final float strength;
  /**
   * Stored as the general Function type; invoke passes it where a Function1 is expected.
   */
  public final Function onReset;
  /**
   * Also stored as Function; invoke passes it where a Function0 is expected.
   */
  public final Function onCommit;
  // Selects which composable this lambda renders
  public final int variant;

  public CropSliderLambda(Modifier modifier, float strength, Function onReset, Function onCommit, int changed, int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.strength = strength;
    this.onReset = onReset;
    this.onCommit = onCommit;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    // Variants 0 and 1 each have a branch; any other int, including negatives, falls to the
    // default.
    switch (this.variant) {
      case 0:
        // Only the casts matter; the changed value itself is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.HorizontalRotationSlider(this.modifier, this.strength, (Function1) this.onReset, (Function0) this.onCommit, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.RotationSlider(this.modifier, this.strength, (Function1) this.onReset, (Function0) this.onCommit, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.RotationSliderField(this.modifier, this.strength, (Function1) this.onReset, (Function0) this.onCommit, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
