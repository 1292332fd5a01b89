/*
 * Outcome variant for an operation that ran out of time, carrying the limit in milliseconds.
 */
package app.outcome;

import kotlin.time.Duration;



public final class Timeout extends Outcome {
    public final long timeoutMillis;

    public Timeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeout)) {
            return false;
        }
        Timeout o = (Timeout) obj;
        // Equality is decided by DurationUtil.isEqual on the two stored millisecond values rather
        // than by plain ==.
        if (!DurationUtil.isEqual(this.timeoutMillis, o.timeoutMillis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Duration.Companion unit = Duration.Companion;
        return Long.hashCode(this.timeoutMillis);
    }

    @Override
    public final String toString() {
        // The text is a fixed prefix, then the value from DurationUtil.toMillis with an ms suffix,
        // inside parentheses.
        return "\u64cd\u4f5c\u8d85\u65f6 (" + DurationUtil.toMillis(this.timeoutMillis) + "ms)";
    }
}
