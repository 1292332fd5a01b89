/*
 * Field-less serializable singleton. Equality depends only on the type, the hash is a fixed
 * constant, and the serializer is created lazily and shared.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EditorRoot {
    public static final EditorRoot INSTANCE = new EditorRoot();
    /**
     * Under PUBLICATION mode concurrent first readers may each build a serializer, yet all see the
     * first one stored.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(18));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorRoot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1201095430;
    }

    public final KSerializer<EditorRoot> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "EditorRoot";
    }
}
