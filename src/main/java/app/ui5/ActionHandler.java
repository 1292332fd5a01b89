/*
 * Replays one of two composables with the stored modifier when Compose calls it with a Composer:
 * kind 0 draws UiHelpersKt.FpsOverlay, and every other kind calls ComposeHelpers.render. The
 * Integer second argument is cast and otherwise ignored.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import y8.ComposeHelpers;

public final class ActionHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final int kind;
  public final Modifier modifier;

  public ActionHandler(Modifier modifier, int extra, int kind) {
    this.kind = kind;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    int kind = this.kind;
    Composer composer = (Composer) o;
    ((Integer) o1).getClass();
    // Any kind other than 0 takes the render branch, so kind is not range-checked.
    switch (kind) {
      case 0: {
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        UiHelpersKt.FpsOverlay(modifier, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeHelpers.render(modifier, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
