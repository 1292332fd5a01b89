/*
 * Bundles a scale, a content function and six callbacks so a rotation composable can be called
 * again with just a composer and flags; invoke passes all eight values, in constructor order, to
 * RotationPanel or RotationScreen and returns Unit.
 */
package app.crop2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CropControlsLambda implements Function2 {
  // Selects which composable this lambda renders
  public final int variant;
  public final float scale;
  public final Function1 content;
  public final Function0 onDrag;
  public final Function0 onRelease;
  public final Function0 onStart;
  public final Function0 onEnd;
  public final Function0 onTap;
  public final Function0 onReset;

  public CropControlsLambda(float scale, Function1 content, Function0 onDrag, Function0 onRelease, Function0 onStart, Function0 onEnd, Function0 onTap, Function0 onReset, int changed, int variant) {
    this.variant = variant;
    this.scale = scale;
    this.content = content;
    this.onDrag = onDrag;
    this.onRelease = onRelease;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.onTap = onTap;
    this.onReset = onReset;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    // Variant 0 goes to RotationPanel; any other value, negatives included, goes to
    // RotationScreen.
    switch (this.variant) {
      case 0:
        // Both arguments are cast; a changed value that is not an Integer throws
        // ClassCastException, and its value is otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's flags are not forwarded: the callee always gets updateChangedFlags(1), the
        // value 1 with only the lowest bit set.
        RotationControls.RotationPanel(this.scale, this.content, this.onDrag, this.onRelease, this.onStart, this.onEnd, this.onTap, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RotationControls.RotationScreen(this.scale, this.content, this.onDrag, this.onRelease, this.onStart, this.onEnd, this.onTap, this.onReset, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
