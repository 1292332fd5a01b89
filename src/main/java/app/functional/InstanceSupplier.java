/*
 * A serializable supplier that returns the one value given to its constructor on every get,
 * compares by that value and prints as Suppliers.ofInstance(value).
 */
package app.functional;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    public final T get() {
        return this.instance;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier<?> that = (InstanceSupplier<?>) obj;
            T instance = this.instance;
            Object obj2 = that.instance;
            // Equality allows null: two null instances are equal, and a non-null instance defers
            // to its own equals.
            return instance == obj2 || (instance != null && instance.equals(obj2));
        }
        return false;
    }

    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // The extra 22 characters cover the 21-character prefix and the closing parenthesis.
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
