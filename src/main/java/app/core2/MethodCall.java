/*
 * Immutable bundle of a reflective Method, the target object to call it on, and a single argument
 * object.
 */
package app.core2;

import java.lang.reflect.Method;

public final class MethodCall {
    public final Method method;
    public final Object target;
    public final Object args;

    public MethodCall(Method method, Object target, Object args) {
        this.method = method;
        this.target = target;
        this.args = args;
    }
}
