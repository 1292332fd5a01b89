/*
 * Holds one shared default LaunchWidgetLocation, built once at class initialization with
 * WidgetSize.ZERO.
 */
package app.launcher.widget;

public abstract class DefaultConfig {
    public static final LaunchWidgetLocation defaultLocation;

    static {
        WidgetSize widgetSize = WidgetSize.ZERO;
        defaultLocation = new LaunchWidgetLocation(1.0f, widgetSize, false, 2, 16);
    }
}
