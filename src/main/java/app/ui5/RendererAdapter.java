/*
 * Each constructor fixes kind by its parameter type, which keeps the cast in invoke consistent
 * with target. The Modifier overload gives kind 0 and LoadingLayout.loadingFrame; the
 * ComposableLambda overload gives kind 1 and WidgetSizes.renderWidget. Both branches use the saved
 * fraction.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.widget10.WidgetSizes;

import kotlin.Unit;

/**
 * What recomposes LoadingLayout's loading frame (kind 0) and WidgetSizes' widget (kind 1) with the
 * arguments they were drawn with.
 */
public final class RendererAdapter implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final float fraction;

  /**
   * A modifier (kind 0) or a composable lambda (kind 1).
   */
  public final Object target;

  public RendererAdapter(float fraction, Modifier modifier, int extra) {
    // Kind has no parameter or setter, so adding a third kind means adding a new constructor and a
    // new switch case.
    this.kind = 0;
    this.fraction = fraction;
    this.target = modifier;
  }

  public RendererAdapter(float fraction, ComposableLambda composableLambda, int extra) {
    this.kind = 1;
    float defaultSize = WidgetSizes.defaultSize;
    this.fraction = fraction;
    this.target = composableLambda;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Unit result = Unit.INSTANCE;
    float fraction = this.fraction;
    Object target = this.target;
    int kind = this.kind;
    Composer composer = (Composer) o;
    ((Integer) o1).getClass();
    // Kind 1 reaches default, so any kind other than 0 is treated as the ComposableLambda case and
    // cast accordingly.
    switch (kind) {
      case 0: {
        // The branches use different fixed flag words, 1 here and 391 below.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoadingLayout.loadingFrame(fraction, (Modifier) target, composer, changed);
        return result;
      }
      default: {
        int changed = RecomposeScopeImplKt.updateChangedFlags(391);
        float defaultSize = WidgetSizes.defaultSize;
        WidgetSizes.renderWidget(fraction, (ComposableLambda) target, composer, changed);
        return result;
      }
    }
  }
}
