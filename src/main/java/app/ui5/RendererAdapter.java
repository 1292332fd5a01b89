package app.ui5;

import E0.v_2;

import app.widget10.WidgetSizes;

import mc.B_2;

public final class RendererAdapter implements Bc.n_2 {
  public final int kind;
  public final float fraction;

  /**
   * A modifier (kind 0) or a composable lambda (kind 1).
   */
  public final Object target;

  public RendererAdapter(float fraction, v_2 modifier, int extra) {
    this.kind = 0;
    this.fraction = fraction;
    this.target = modifier;
  }

  public RendererAdapter(float fraction, x0.c_2 composableLambda, int extra) {
    this.kind = 1;
    float defaultSize = WidgetSizes.defaultSize;
    this.fraction = fraction;
    this.target = composableLambda;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    B_2 result = B_2.a;
    float fraction = this.fraction;
    Object target = this.target;
    int kind = this.kind;
    p0.m_2 composer = (p0.m_2) o;
    ((Integer) o1).getClass();
    // The cast of target relies on kind matching the constructor that set it; both fields are
    // final, so they stay paired.
    switch (kind) {
      case 0: {
        int changed = p0.r_2.M(1);
        LoadingLayout.loadingFrame(fraction, (v_2) target, composer, changed);
        return result;
      }
      default: {
        // Kind 1 passes the fixed mask M(391) and kind 0 M(1); the incoming Integer never affects
        // either.
        int changed = p0.r_2.M(391);
        float defaultSize = WidgetSizes.defaultSize;
        WidgetSizes.renderWidget(fraction, (x0.c_2) target, composer, changed);
        return result;
      }
    }
  }
}
