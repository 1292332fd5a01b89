/*
 * Serializer lookup: every call returns the shared PaletteModeSerializer.INSTANCE.
 */
package app.clock.model;

import kotlinx.serialization.KSerializer;

public final class ClockSerializers
{
    public final KSerializer serializer() {
        return PaletteModeSerializer.INSTANCE;
    }
}
