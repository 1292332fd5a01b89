package clock.material3.bean;

import le.a_2;

public final class FontCompanion {
    /**
     * ThemeMode.INSTANCE serves as the serializer, so it must remain an a_2.
     */
    public final a_2 serializer() {
        return ThemeMode.INSTANCE;
    }

}
