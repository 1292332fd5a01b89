/*
 * Computes a value lazily from a v2 delegate the first time get runs, caches it and then drops the
 * delegate. Double-checked locking on the volatile initialized flag means the delegate is called
 * once when several threads race. There is no constructor, so delegate must be set before the
 * first get, or requireNonNull throws.
 */
package app.functional;

import com.google.android.gms.internal.measurement.v2;

import java.util.Objects;

public final class MemoizedDelegateSupplier<T> implements Supplier<T> {
    public volatile v2<T> delegate;
    /**
     * Written after value, so a thread that reads true here also sees the cached value.
     */
    public volatile boolean initialized;
    public T value;

    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    v2<T> supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    T t = supplier.get();
                    this.value = t;
                    this.initialized = true;
                    // Clearing the delegate releases it, and toString then prints the cached value
                    // instead of the delegate.
                    this.delegate = null;
                    return t;
                }
            }
        }
        // Once initialized is true, later calls return here without taking the lock.
        return this.value;
    }

    public final String toString() {
        v2<T> supplier = this.delegate;
        Object obj = supplier;
        if (supplier == null) {
            String value = String.valueOf(this.value);
            // 25 is the 24-character "<supplier that returned " plus ">"; the 19 below is the
            // 18-character "Suppliers.memoize(" plus ")".
            StringBuilder sb = new StringBuilder(value.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(value);
            sb.append(">");
            obj = sb.toString();
        }
        String suppliers = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(suppliers.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(suppliers);
        sb2.append(")");
        return sb2.toString();
    }
}
