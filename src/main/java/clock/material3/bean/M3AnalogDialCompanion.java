package clock.material3.bean;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class M3AnalogDialCompanion {
    /**
     * Every dial, in the order of M3AnalogDial.DIALS.
     */
    public static List all() {
        return M3AnalogDial.all();
    }

    /**
     * Every call returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return M3AnalogDialSerializer.INSTANCE;
    }
}
