/*
 * Defines the default theme entry, an AudioPlayerEditor built from a fixed id string and
 * ShellThemes.accentStyle.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import app.editor2.AudioPlayerEditor;
import kotlin.jvm.functions.Function4;

public final class ShellTheme extends AudioPlayerEditor {
    public static final ShellTheme defaultTheme;

    static {
        // Reads ShellThemes.accentStyle during static initialization, so ShellThemes is
        // initialized first.
        defaultTheme = new ShellTheme("14fc4f4c", ShellThemes.accentStyle);
    }

    public ShellTheme(String s, ComposableLambda composableLambda) {
        super(s, (Function4) composableLambda);
    }
}
