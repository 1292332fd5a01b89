package app.core3;

import app.format.ByteSizeFormatter;
import app.ui5.LazyProvider;

import kotlin.SynchronizedLazyImpl;

public abstract class LazyHolder {
    /**
     * SynchronizedLazyImpl runs the provider at most once, under a lock.
     */
    public static final SynchronizedLazyImpl lazyHolder = ByteSizeFormatter.lazyOf(new LazyProvider(13));
}
