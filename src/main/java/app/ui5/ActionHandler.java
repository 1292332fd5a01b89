package app.ui5;

import E0.v_2;

import mc.B_2;

import y8.ComposeHelpers;

/**
 * Kind 0 draws FpsOverlay; any other kind renders through ComposeHelpers.
 */
public final class ActionHandler implements Bc.n_2 {
  public final int kind;
  public final v_2 modifier;

  public ActionHandler(v_2 modifier, int extra, int kind) {
    this.kind = kind;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    int kind = this.kind;
    p0.m_2 composer = (p0.m_2) o;
    ((Integer) o1).getClass();
    switch (kind) {
      case 0: {
        // The changed mask is fixed per kind, 7 or 1, and never comes from the incoming Integer.
        int changed = p0.r_2.M(7);
        UiHelpersKt.FpsOverlay(modifier, composer, changed);
        return B_2.a;
      }
      default: {
        int changed = p0.r_2.M(1);
        ComposeHelpers.render(modifier, composer, changed);
        return B_2.a;
      }
    }
  }
}
