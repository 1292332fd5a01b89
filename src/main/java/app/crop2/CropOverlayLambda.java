/*
 * Keeps three callbacks and the change flags captured at construction, so one of three rotation
 * layouts from RotationControls can be composed again later; invoke passes the callbacks in the
 * order top, onPrev, onNext and returns Unit.
 */
package app.crop2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 renders RotateRow, variant 1 renders RotateButtons, and any other value renders
 * RotateColumn.
 */
public final class CropOverlayLambda implements Function2 {
  /**
   * Flags from construction; each branch sends this.changed | 1 through updateChangedFlags, so 4
   * becomes 5.
   */
  public final int changed;
  public final Function0 top;
  public final Function0 onPrev;
  public final Function0 onNext;
  // Selects which composable this lambda renders
  public final int variant;

  public CropOverlayLambda(Function0 top, Function0 onPrev, Function0 onNext, int changed, int variant) {
    this.variant = variant;
    this.top = top;
    this.onPrev = onPrev;
    this.onNext = onNext;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    // Only the exact values 0 and 1 have their own branch; 2, -1 or any other value reaches the
    // default.
    switch (this.variant) {
      case 0:
        // The changed argument's int value is dropped; one that is not an Integer would throw
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotateRow(this.top, this.onPrev, this.onNext, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotateButtons(this.top, this.onPrev, this.onNext, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        RotationControls.RotateColumn(this.top, this.onPrev, this.onNext, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
