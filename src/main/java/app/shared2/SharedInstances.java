/*
 * Exposes one process-wide SharedStore, created when the class loads.
 */
package app.shared2;

import app.store.SharedStore;

public abstract class SharedInstances {

    public static final SharedStore shared = new SharedStore();
}
