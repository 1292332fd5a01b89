package app.ui5;

import K0.b_2;

import K0.e_2;

import L0.v_2;

import M7.CommonHelpers;

import v1.BooleanHashCombiner;

public final class LoadingSlotSpec {
  public final long center;
  public final long size;
  public final float cornerRadiusFraction2;
  public final long color;

  public LoadingSlotSpec(float cornerRadiusFraction, long center, long size, long color) {
    this.center = center;
    this.size = size;
    this.cornerRadiusFraction2 = cornerRadiusFraction;
    this.color = color;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LoadingSlotSpec)) {
      return false;
    }
    LoadingSlotSpec spec = (LoadingSlotSpec) other;
    // Center, size and color use their own value comparisons; the corner fraction uses
    // Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
    return b_2.c(this.center, spec.center) && e_2.a(this.size, spec.size) &&
        Float.compare(this.cornerRadiusFraction2, spec.cornerRadiusFraction2) == 0 && v_2.c(this.color, spec.color);
  }

  @Override
  public final int hashCode() {
    // Chains center, size and corner fraction with multiplier 31, then adds color unmultiplied.
    // Any field compared in equals must keep feeding this hash.
    int hash = Long.hashCode(this.center) * 31;
    int hashSize = BooleanHashCombiner.combineLong(this.size, hash, 31);
    int hashCorner = BooleanHashCombiner.combineFloat(this.cornerRadiusFraction2, hashSize, 31);
    int seed = v_2.n;
    return Long.hashCode(this.color) + hashCorner;
  }

  @Override
  public final String toString() {
    String center = b_2.j(this.center);
    String size = e_2.g(this.size);
    String colorText = v_2.i(this.color);
    return CommonHelpers.buildStringBuilder("WidgeetLoadingSlotSpec(center=", center, ", size=", size, ", cornerRadiusFraction=").append(this.cornerRadiusFraction2)
        .append(", color=").append(colorText).append(")").toString();
  }
}
