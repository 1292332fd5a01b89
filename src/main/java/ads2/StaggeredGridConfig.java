/*
 * Value object for a staggered grid that holds a column count, item spacing and maximum width,
 * with value equality and a readable string form. itemSpan derives each item's span from the
 * column count.
 */
package ads2;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;



public final class StaggeredGridConfig {
    public final int columns;
    public final float itemSpacing;
    public final float maxWidth;

    /**
     * The parameters come in a different order from the fields: spacing first, then max width,
     * then columns.
     */
    public StaggeredGridConfig(float itemSpacing, float maxWidth, int columns) {
        this.columns = columns;
        this.itemSpacing = itemSpacing;
        this.maxWidth = maxWidth;
    }

    public final StaggeredGridItemSpan itemSpan() {
        // One column makes every item fill the full line, and any other count, such as 2, gives
        // each item a single lane.
        return columns == 1 ? StaggeredGridItemSpan.Companion.getFullLine() : StaggeredGridItemSpan.Companion.getSingleLane();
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
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode.
        return this.columns == other.columns && Float.compare(this.itemSpacing, other.itemSpacing) == 0 && Float.compare(this.maxWidth, other.maxWidth) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.maxWidth) + (Float.hashCode(this.itemSpacing) + Integer.hashCode(this.columns) * 31) * 31;
    }

    @Override
    public final String toString() {
        String strC = GridConfigCalls.dpText(this.itemSpacing);
        String strC2 = GridConfigCalls.dpText(this.maxWidth);
        StringBuilder sb = new StringBuilder("HomeListStaggeredGridConfig(columns=");
        sb.append(this.columns);
        sb.append(", itemSpacing=");
        sb.append(strC);
        sb.append(", maxWidth=");
        return sb.append(strC2).append(")").toString();
    }
}
