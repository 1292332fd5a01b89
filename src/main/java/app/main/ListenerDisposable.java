/*
 * Unregisters a PermissionListener from ListenerRegistry.listeners when the Compose effect that
 * owns it is disposed.
 */
package app.main;

import app.listeners.ListenerRegistry;
import app.permission.PermissionListener;

public final class ListenerDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final PermissionListener listener;

    public ListenerDisposable(PermissionListener permissionListener, int kind) {
        this.kind = kind;
        this.listener = permissionListener;
    }

    @Override
    public final void dispose() {
        // Both branches do the same removal, so kind does not change the outcome for any value.
        switch (this.kind) {
            case 0:
                ListenerRegistry.listeners.remove(this.listener);
                return;
            default:
                ListenerRegistry.listeners.remove(this.listener);
                return;
        }
    }
}
