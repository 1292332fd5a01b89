/*
 * Wraps a ViewModelHolder so that its first successful result is kept and returned by every later
 * get. of returns an existing ScopedProvider unchanged instead of wrapping it again. The UNSET
 * sentinel marks the not-yet-computed state, so a null result can also be cached. get uses
 * double-checked locking on the volatile instance field.
 */
package app.injection;

public final class ScopedProvider<T> implements app.injection.ScopedProviderApi<T> {
    public static final Object UNSET = new Object();
    public volatile Object instance;
    public volatile ViewModelHolder<T> factory;

    public static <T> app.injection.ScopedProviderApi<T> of(ViewModelHolder<T> viewModelHolder) {
        if (viewModelHolder instanceof ScopedProvider) {
            return (ScopedProviderApi<T>) viewModelHolder;
        }
        ScopedProvider<T> scopedProvider = new ScopedProvider<>();
        // instance must start as UNSET: a new object would otherwise hold null, and get would
        // return that null without calling the factory.
        scopedProvider.instance = ScopedProvider.UNSET;
        scopedProvider.factory = viewModelHolder;
        return scopedProvider;
    }

    @Override
    public final T get() {
        T t = (T) this.instance;
        Object obj = UNSET;
        if (t == obj) {
            synchronized (this) {
                T t2 = (T) this.instance;
                if (t2 == obj) {
                    t = this.factory.get();
                    // instance is read again after the factory returns. If the factory called back
                    // into get on the same thread, where the reentrant lock lets it through, and
                    // stored a different object, the call throws; the same object is accepted.
                    Object obj3 = this.instance;
                    if (obj3 != obj && obj3 != t) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(obj3);
                        sb.append(" & ");
                        sb.append(t);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = t;
                    // factory is no longer needed, because instance no longer equals UNSET and get
                    // never reaches it again.
                    this.factory = null;
                    return t;
                }
                return t2;
            }
        }
        return t;
    }
}
