package clock.material3.bean;

import le.a_2;

public final class ShapeCompanion {
    /**
     * Hands out M3AnalogPaletteSerializer.INSTANCE; every call returns that same object.
     */
    public final a_2 serializer() {
        return M3AnalogPaletteSerializer.INSTANCE;
    }

}
