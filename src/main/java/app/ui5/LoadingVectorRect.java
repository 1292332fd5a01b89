/*
 * Compares two placed parts field by field, the slot by reference and the four floats through
 * Float.compare. The same six fields are hashed with a multiply-by-31 chain, so rects that are
 * equal hash alike.
 */
package app.ui5;

/** A part of the loading skeleton placed in a frame: its slot, its box in pixels and its colour (a packed Color). */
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
    if (this.slot != rect.slot) {
      return false;
    }
    // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which == would not
    // do.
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
    return this.color == rect.color;
  }

  @Override
  public final int hashCode() {
    // An enum's hashCode is identity-based, so the same rect may hash differently from one process
    // to the next.
    int hash = this.slot.hashCode() * 31;
    int hashX = (hash + Float.hashCode(this.originX)) * 31;
    int hashY = (hashX + Float.hashCode(this.originY)) * 31;
    int hashWidth = (hashY + Float.hashCode(this.width)) * 31;
    int hashHeight = (hashWidth + Float.hashCode(this.height)) * 31;
    return Long.hashCode(this.color) + hashHeight;
  }

  @Override
  public final String toString() {
    // The colour is printed through LoadingLayout.colorText instead of as its packed long.
    String colorText = LoadingLayout.colorText(this.color);
    return "WidgeetLoadingVectorRect(slot=" + this.slot + ", x=" + this.originX + ", y=" + this.originY + ", width=" + this.width + ", height=" + this.height + ", color=" + colorText + ")";
  }
}
