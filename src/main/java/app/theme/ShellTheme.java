package app.theme;

import app.editor2.AudioPlayerEditor;

public final class ShellTheme extends AudioPlayerEditor {
    public static final ShellTheme defaultTheme;

    static {
        // Reading accentStyle here forces ShellThemes to initialize before this theme.
        defaultTheme = new ShellTheme("14fc4f4c", ShellThemes.accentStyle);
    }

    public ShellTheme(String s, x0.c_2 composableLambda) {
        super(s, composableLambda);
    }
}
