/*
 * Serializable wrapper around an int dark-mode setting, compared by value alone. VALUES lists 0, 1
 * and 2. The composable helper treats 0 as following the system and 2 as dark.
 */
package app.preference;

import java.util.ArrayList;

@kotlinx.serialization.Serializable
public final class DarkMode {
    public static final DarkModeCompanion Companion = new DarkModeCompanion();
    public static final ArrayList VALUES = kotlin.collections.CollectionsKt.arrayListOf(new DarkMode[]{new DarkMode(0), new DarkMode(1), new DarkMode(2)});
    /**
     * The constructor does not check this value, so a value outside VALUES can be built.
     */
    public final int value;

    public DarkMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DarkMode)) {
            return false;
        }
        return value == ((DarkMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "DarkMode(value=" + value + ")";
    }
}
