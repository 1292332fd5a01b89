/*
 * Exposes one static integer constant, INITIAL_ID, set to zero during class initialization.
 */
package app.util3;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Defaults {

    public static final int INITIAL_ID;

    static {
        INITIAL_ID = 0;
        new ConcurrentHashMap<>();
    }
}
