/*
 * A serializable memoizing supplier: the first get calls the delegate under the instance lock and
 * caches the result, and later calls return the cache. Unlike MemoizedDelegateSupplier, the
 * delegate is kept after use. Because initialized and value are transient, a deserialized copy
 * starts uninitialized and calls its delegate again.
 */
package app.functional;

import com.google.android.gms.internal.measurement.v2;

import java.io.Serializable;

public final class MemoizedSupplier<T> implements Supplier<T>, Serializable {
    public final v2<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public MemoizedSupplier(v2<T> delegate) {
        this.delegate = delegate;
    }

    public final T get() {
        if (!initialized) {
            synchronized (this) {
                // Checked again inside the lock so racing first callers call the delegate only
                // once; a null result is cached too, because the flag, not the value, marks
                // completion.
                if (!initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object d;
        // Before the first get the string shows the delegate, and afterwards it shows the cached
        // value.
        if (initialized) {
            String o = String.valueOf(this.value);
            StringBuilder valueBuilder = new StringBuilder(o.length() + 25);
            valueBuilder.append("<supplier that returned ");
            valueBuilder.append(o);
            valueBuilder.append(">");
            d = valueBuilder.toString();
        } else {
            d = this.delegate;
        }

        String d2 = String.valueOf(d);
        StringBuilder result = new StringBuilder(d2.length() + 19);
        result.append("Suppliers.memoize(");
        result.append(d2);
        result.append(")");
        return result.toString();
    }
}
