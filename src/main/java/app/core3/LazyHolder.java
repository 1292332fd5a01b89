/*
 * Shared value created by LazyProvider(13) on first access, using synchronized lazy
 * initialization.
 */
package app.core3;

import app.format.ByteSizeFormatter;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyHolder = LazyKt.lazy(new LazyProvider(13));
}
