/*
 * Returns LaunchWidgetLocationSerializer.INSTANCE as the kotlinx.serialization serializer, the
 * same object on each call.
 */
package app.launcher.widget;

public final class ItemCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LaunchWidgetLocationSerializer.INSTANCE;
    }
}
