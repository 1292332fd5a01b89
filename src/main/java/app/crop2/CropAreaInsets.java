package app.crop2;

import f1.G_2;

/**
 * Four crop-area insets stored in constructor order: start, top, end, bottom. Equality and text go
 * through D1.f_2 helpers rather than raw float comparison.
 */
public final class CropAreaInsets {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public CropAreaInsets(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropAreaInsets)) {
            return false;
        }
        CropAreaInsets insets = (CropAreaInsets) other;
        if (D1.f_2.b(this.start, insets.start) && D1.f_2.b(this.top, insets.top) && D1.f_2.b(this.end, insets.end) && D1.f_2.b(this.bottom, insets.bottom)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Start is folded with multiplier 31 through top and end, then bottom is added. The same
        // layout is used in CropAreaInsetsPx.
        return Float.hashCode(this.bottom) + v1.l.b(this.end, v1.l.b(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    public final String toString() {
        String start = D1.f_2.c(this.start);
        String top = D1.f_2.c(this.top);
        String end = D1.f_2.c(this.end);
        String bottom = D1.f_2.c(this.bottom);
        return G_2.n(M7.e_2.m("CropAreaInsets(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom, ")");
    }
}
