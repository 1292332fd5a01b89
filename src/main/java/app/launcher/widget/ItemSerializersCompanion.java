/*
 * Returns LauncherWidgetSerializer.INSTANCE as the kotlinx.serialization serializer, the same
 * object on each call.
 */
package app.launcher.widget;

public final class ItemSerializersCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LauncherWidgetSerializer.INSTANCE;
    }
}
