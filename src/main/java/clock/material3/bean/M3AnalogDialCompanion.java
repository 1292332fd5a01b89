package clock.material3.bean;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class M3AnalogDialCompanion {
    /**
     * Unchecked cast; the holder on M3AnalogDial must hold a List.
     */
    public static List allThemes() {
        return (List) M3AnalogDial.LAZY_FIRST.getValue();
    }

    /**
     * Every call returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return M3AnalogDialSerializer.INSTANCE;
    }
}
