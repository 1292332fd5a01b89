/*
 * Hands out ClockAnalogM3DataSerializer.INSTANCE, the same object on every call.
 */
package clock.material3.bean;

import kotlinx.serialization.KSerializer;

public final class ClockAnalogM3DataCompanion {
    public final KSerializer serializer() {
        return ClockAnalogM3DataSerializer.INSTANCE;
    }

}
