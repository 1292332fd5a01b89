/*
 * One no-argument callback, onRefresh, that returns nothing.
 */
package app.widget12;

public interface WidgetRefreshCallback {
    void onRefresh();
}
