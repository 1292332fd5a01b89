/*
 * Holds one mutable int count with value semantics: two instances are equal and hash alike exactly
 * when their counts match. toString starts from "DeltaCounter(count=" and hands the count and a
 * closing parenthesis to ResultUtils.appendValue.
 */
package app.counter;

import app.format.ResultUtils;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ResultUtils.appendValue(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
