package clock.material3.bean;

import le.a_2;

public final class IconCompanion {
    public final a_2 serializer() {
        // Fetched from DarkLight's holder on each call; the cast assumes it holds an a_2.
        return (a_2) ((mc.i_2) DarkLight.LAZY_SERIALIZER).getValue();
    }
}
