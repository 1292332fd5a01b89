/*
 * Provides a shared UTC TimeZone and a helper that left-pads an int with zeros, e.g. 7 at width 3
 * appends 007.
 */
package util.time;

import java.util.TimeZone;

public abstract class DateFormatUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static void appendPadded(StringBuilder stringBuilder, int value, int width) {
        String sb = Integer.toString(value);
        // A value with more digits than width gets no padding and is appended in full, never cut.
        int min = width - sb.length();
        for (int pad = min; pad > 0; pad--) {
            stringBuilder.append('0');
        }
        stringBuilder.append(sb);
    }
}
