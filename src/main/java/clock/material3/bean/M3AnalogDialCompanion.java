package clock.material3.bean;

import java.util.List;

import le.a_2;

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
    public final a_2 serializer() {
        return M3AnalogDialSerializer.INSTANCE;
    }
}
