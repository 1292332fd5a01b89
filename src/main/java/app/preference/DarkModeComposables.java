package app.preference;

public abstract class DarkModeComposables {
    public static final p0.B_2 darkModeTheme;

    static {
        Ka.b_2 factory = new Ka.b_2(27);
        darkModeTheme = new p0.B_2(factory);
    }

    /**
     * A value of 0 follows the system setting. Any other value is dark only when it equals 2, so 1
     * and unlisted values mean light.
     */
    public static final boolean isDarkModeActive(p0.m_2 composer, int darkMode) {
        DarkMode.Companion.getClass();
        if (darkMode == 0) {
            p0.q_2 composerImpl = (p0.q_2) composer;
            composerImpl.Z(43924036);
            boolean systemDark = A.C_2.t(composerImpl);
            composerImpl.q(false);
            return systemDark;
        }
        p0.q_2 composerImpl = (p0.q_2) composer;
        composerImpl.Z(43925028);
        composerImpl.q(false);
        return darkMode == 2;
    }
}
