/*
 * Removes a widget's entry from the shared RendererContext cache when the Compose effect that
 * returned this object leaves composition, using the boxed widget id as the key.
 */
package app.widget;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.concurrent.ConcurrentHashMap;

import app.widget7.RendererContext;

public final class WidgetDisposable implements DisposableEffectResult {
    public final int kind;
    public final int widgetId;

    /**
     * The widget id is the first argument and kind the second; both kinds remove the same key.
     */
    public WidgetDisposable(int i, int i2) {
        this.kind = i2;
        this.widgetId = i;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ConcurrentHashMap concurrentHashMap = RendererContext.CACHE;
                // Removing an absent key from a ConcurrentHashMap does nothing, so dispose can run
                // after the entry is already gone.
                RendererContext.CACHE.remove(Integer.valueOf(this.widgetId));
                return;
            default:
                ConcurrentHashMap concurrentHashMap2 = RendererContext.CACHE;
                RendererContext.CACHE.remove(Integer.valueOf(this.widgetId));
                return;
        }
    }
}
