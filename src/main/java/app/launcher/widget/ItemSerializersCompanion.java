package app.launcher.widget;

public final class ItemSerializersCompanion {
    /**
     * Returns the shared LauncherWidgetSerializer instance on every call.
     */
    public final le.a_2 serializer() {
        return LauncherWidgetSerializer.instance;
    }
}
