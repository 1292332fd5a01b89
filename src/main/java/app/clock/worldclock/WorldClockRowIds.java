/*
 * An immutable value that holds six integer ids for one row, with field-by-field equals, hashCode
 * and toString, plus a static list ROWS of three such rows built when the class loads.
 */
package app.clock.worldclock;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WorldClockRowIds {
    /**
     * Assigned once in the static block below and never changed after.
     */
    public static final List ROWS;
    public final int cardBackground;
    public final int city;
    public final int date;
    public final int middleGap;
    public final int time;
    public final int content;

    /**
     * Parameters go background, content, city, date, middleGap, time; equals, hashCode and
     * toString follow this order, not the field declaration order.
     */
    public WorldClockRowIds(int backgroundId, int contentId, int cityId, int dateId, int middleGapId, int timeId) {
        this.cardBackground = backgroundId;
        this.content = contentId;
        this.city = cityId;
        this.date = dateId;
        this.middleGap = middleGapId;
        this.time = timeId;
    }

    public boolean equals(Object obj) {
        // The same instance returns true at once; otherwise the other object must be a
        // WorldClockRowIds with all six ids equal.
        if (this != obj) {
            if (!(obj instanceof WorldClockRowIds)) {
                return false;
            }
            WorldClockRowIds that = (WorldClockRowIds) obj;
            if (cardBackground != that.cardBackground || content != that.content || city != that.city || date != that.date || middleGap != that.middleGap || time != that.time) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier fold; for ids 1 to 6 in order it gives 30569571, and with real
        // ids the int multiply wraps around silently.
        int result = Integer.hashCode(cardBackground) * 31;
        result = (result + Integer.hashCode(content)) * 31;
        result = (result + Integer.hashCode(city)) * 31;
        result = (result + Integer.hashCode(date)) * 31;
        result = (result + Integer.hashCode(middleGap)) * 31;
        return Integer.hashCode(time) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WorldClockRowIds(cardBackground=");
        sb.append(cardBackground);
        sb.append(", content=");
        sb.append(content);
        sb.append(", city=");
        sb.append(city);
        sb.append(", date=");
        sb.append(date);
        sb.append(", middleGap=");
        sb.append(middleGap);
        sb.append(", time=");
        // time and the closing ")" finish the string.
        return sb.append(time).append(")").toString();
    }

    static {
        // In every position, each row's id is one more than the previous row's.
        List<WorldClockRowIds> rows =
                CollectionsKt.listOf(new WorldClockRowIds[]{
                        new WorldClockRowIds(2131362549, 2131362555, 2131362552, 2131362558, 2131362563, 2131362566),
                        new WorldClockRowIds(2131362550, 2131362556, 2131362553, 2131362559, 2131362564, 2131362567),
                        new WorldClockRowIds(2131362551, 2131362557, 2131362554, 2131362560, 2131362565, 2131362568)});

        ROWS = rows;
    }
}
