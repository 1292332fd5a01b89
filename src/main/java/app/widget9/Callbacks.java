/*
 * Mutable pair of Function2 handlers, handed to WidgetRenderer and StateCollector's callback.
 */
package app.widget9;

import kotlin.jvm.functions.Function2;

public final class Callbacks {
    public Function2 firstHandler;
    public Function2 secondHandler;
}
