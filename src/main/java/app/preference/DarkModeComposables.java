package app.preference;

/** The preference's dark mode for the app's composables: the preference in scope, and whether it is dark. */
public abstract class DarkModeComposables {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Preference> darkModeTheme;

    static {
        // Without a provider, the default preference (dark mode 0, following the system)
        kotlin.jvm.functions.Function0<Preference> factory = () -> new Preference();
        darkModeTheme = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
    }

    /**
     * A value of 0 follows the system setting. Any other value is dark only when it equals 2, so 1
     * and unlisted values mean light.
     */
    public static final boolean isDarkModeActive(androidx.compose.runtime.Composer composer, int darkMode) {
        DarkMode.Companion.getClass();
        if (darkMode == 0) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(43924036);
            boolean systemDark = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
            composerImpl.endReplaceGroup();
            return systemDark;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(43925028);
        composerImpl.endReplaceGroup();
        return darkMode == 2;
    }
}
