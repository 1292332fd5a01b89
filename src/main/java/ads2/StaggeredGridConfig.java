package ads2;

import L.z_2;

import com.google.android.gms.internal.ads.q2_2;

public final class StaggeredGridConfig {
    public final int columns;
    public final float itemSpacing;
    public final float maxWidth;

    public StaggeredGridConfig(float itemSpacing, float maxWidth, int columns) {
        this.columns = columns;
        this.itemSpacing = itemSpacing;
        this.maxWidth = maxWidth;
    }

    public final z_2 toArrangement() {
        // Exactly one column selects the first arrangement; any other count, zero included, the
        // second.
        return columns == 1 ? z_2.a : z_2.b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaggeredGridConfig)) {
            return false;
        }
        StaggeredGridConfig other = (StaggeredGridConfig) o;
        // hashCode combines the same three fields, so equal configs hash alike.
        return this.columns == other.columns && D1.f_2.b(this.itemSpacing, other.itemSpacing) && D1.f_2.b(this.maxWidth, other.maxWidth);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.maxWidth) + v1.l.b(this.itemSpacing, Integer.hashCode(this.columns) * 31, 31);
    }

    @Override
    public final String toString() {
        String strC = D1.f_2.c(this.itemSpacing);
        String strC2 = D1.f_2.c(this.maxWidth);
        // The printed label is HomeListStaggeredGridConfig, not the class name.
        StringBuilder sb = new StringBuilder("HomeListStaggeredGridConfig(columns=");
        sb.append(this.columns);
        sb.append(", itemSpacing=");
        sb.append(strC);
        sb.append(", maxWidth=");
        return q2_2.p(sb, strC2, ")");
    }
}
