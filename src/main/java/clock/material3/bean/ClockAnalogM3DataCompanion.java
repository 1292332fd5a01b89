package clock.material3.bean;

import le.a_2;

public final class ClockAnalogM3DataCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final a_2 serializer() {
        return ClockAnalogM3DataSerializer.INSTANCE;
    }

}
