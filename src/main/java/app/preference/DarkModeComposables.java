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
    public static final boolean isDarkModeActive(androidx.compose.runtime.Composer composer, int darkMode) {
        DarkMode.Companion.getClass();
        if (darkMode == 0) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.Z(43924036);
            boolean systemDark = A.C_2.t(composerImpl);
            composerImpl.q(false);
            return systemDark;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.Z(43925028);
        composerImpl.q(false);
        return darkMode == 2;
    }
}
