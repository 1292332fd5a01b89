package app.ui5;

import L0.v_2;

import v1.BooleanHashCombiner;

public final class LoadingVectorRect {
  public final LoadingSlot slot;
  public final float originX;
  public final float originY;
  public final float width;
  public final float height;
  public final long color;

  public LoadingVectorRect(LoadingSlot slot, float originX, float originY, float width, float height, long color) {
    this.slot = slot;
    this.originX = originX;
    this.originY = originY;
    this.width = width;
    this.height = height;
    this.color = color;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadingVectorRect)) {
      return false;
    }
    LoadingVectorRect rect = (LoadingVectorRect) obj;
    // Slot is compared by identity, so equal rects must share one LoadingSlot instance.
    if (this.slot != rect.slot) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
    if (Float.compare(this.originX, rect.originX) != 0) {
      return false;
    }
    if (Float.compare(this.originY, rect.originY) != 0) {
      return false;
    }
    if (Float.compare(this.width, rect.width) != 0) {
      return false;
    }
    if (Float.compare(this.height, rect.height) != 0) {
      return false;
    }
    return v_2.c(this.color, rect.color);
  }

  @Override
  public final int hashCode() {
    // Slot must not be null, or hashCode throws. Its hash agrees with the identity check above,
    // because one instance always gives one hash; the other fields chain with 31, and color is
    // added last.
    int hash = this.slot.hashCode() * 31;
    int hashX = BooleanHashCombiner.combineFloat(this.originX, hash, 31);
    int hashY = BooleanHashCombiner.combineFloat(this.originY, hashX, 31);
    int hashWidth = BooleanHashCombiner.combineFloat(this.width, hashY, 31);
    int hashHeight = BooleanHashCombiner.combineFloat(this.height, hashWidth, 31);
    int seed = v_2.n;
    return Long.hashCode(this.color) + hashHeight;
  }

  @Override
  public final String toString() {
    String colorText = v_2.i(this.color);
    return "WidgeetLoadingVectorRect(slot=" + this.slot + ", x=" + this.originX + ", y=" + this.originY + ", width=" + this.width + ", height=" + this.height + ", color=" + colorText + ")";
  }
}
