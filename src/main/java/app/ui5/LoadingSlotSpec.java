package app.ui5;

/**
 * Where a part of the loading skeleton lies in its frame: its centre (a packed Offset) and size (a
 * packed Size) as fractions of the frame, the share of its shorter side that rounds its corners,
 * and its colour (a packed Color).
 */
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
    return this.center == spec.center && this.size == spec.size &&
        Float.compare(this.cornerRadiusFraction2, spec.cornerRadiusFraction2) == 0 && this.color == spec.color;
  }

  @Override
  public final int hashCode() {
    // Chains center, size and corner fraction with multiplier 31, then adds color unmultiplied.
    // Any field compared in equals must keep feeding this hash.
    int hash = Long.hashCode(this.center) * 31;
    int hashSize = (hash + Long.hashCode(this.size)) * 31;
    int hashCorner = (hashSize + Float.hashCode(this.cornerRadiusFraction2)) * 31;
    return Long.hashCode(this.color) + hashCorner;
  }

  @Override
  public final String toString() {
    String center = LoadingLayout.offsetText(this.center);
    String size = LoadingLayout.sizeText(this.size);
    String colorText = LoadingLayout.colorText(this.color);
    return new StringBuilder("WidgeetLoadingSlotSpec(center=").append(center).append(", size=").append(size).append(", cornerRadiusFraction=").append(this.cornerRadiusFraction2)
        .append(", color=").append(colorText).append(")").toString();
  }
}
