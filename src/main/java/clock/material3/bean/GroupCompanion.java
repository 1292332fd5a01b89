/*
 * Gives ClockBg's group list read from LAZY_GROUPS, and ClockBgSerializer.INSTANCE as the
 * serializer.
 */
package clock.material3.bean;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class GroupCompanion {
    public static List allGroups() {
        return (List) ClockBg.LAZY_GROUPS.getValue();
    }

    public final KSerializer serializer() {
        return ClockBgSerializer.INSTANCE;
    }
}
