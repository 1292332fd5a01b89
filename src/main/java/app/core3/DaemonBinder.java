/*
 * Immutable holder for a single DaemonService reference, set once at construction.
 */
package app.core3;

import com.garrerex.app.DaemonService;

public final class DaemonBinder {
    public final DaemonService daemon;

    public DaemonBinder(DaemonService daemonService) {
        this.daemon = daemonService;
    }
}
