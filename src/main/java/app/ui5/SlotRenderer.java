package app.ui5;

import E0.v_2;

import mc.B_2;

public final class SlotRenderer implements Bc.n_2 {
  public final v_2 modifier;
  public final float fraction;
  public final int flags;
  public final int changed;

  public SlotRenderer(v_2 modifier, float fraction, int flags, int changed) {
    this.modifier = modifier;
    this.fraction = fraction;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    p0.m_2 composer = (p0.m_2) o;
    ((Integer) o1).getClass();
    // Bit 0 is set on the stored flags before M, so flags 6 becomes 7; the incoming Integer is
    // ignored.
    int changedFlags = p0.r_2.M(flags | 1);
    float fraction = this.fraction;
    int changed = this.changed;
    LoadingLayout.loadingIndicator(modifier, fraction, composer, changedFlags, changed);
    return B_2.a;
  }
}
