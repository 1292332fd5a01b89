/*
 * Stores the modifier, fraction and two int words of a LoadingLayout.loadingIndicator call, and
 * repeats that call on the Composer it is given, ignoring the Integer second argument.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/** What recomposes LoadingLayout's loading indicator with the arguments it was drawn with. */
public final class SlotRenderer implements kotlin.jvm.functions.Function2 {
  public final Modifier modifier;
  public final float fraction;
  public final int flags;
  public final int changed;

  public SlotRenderer(Modifier modifier, float fraction, int flags, int changed) {
    this.modifier = modifier;
    this.fraction = fraction;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    ((Integer) o1).getClass();
    // flags is OR-ed with 1 before updateChangedFlags, while changed goes through unaltered as the
    // last argument.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    float fraction = this.fraction;
    int changed = this.changed;
    LoadingLayout.loadingIndicator(modifier, fraction, composer, changedFlags, changed);
    return Unit.INSTANCE;
  }
}
