/*
 * Holds three colours, content and onDismiss, and on each invoke passes them unchanged to
 * BalloonComposables.BalloonLayout along with the composer, returning Unit.
 */
package app.balloon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter that forwards its stored colours, content and onDismiss to BalloonComposables.BalloonLayout.
 */
public final class CopyButtonLambda implements Function2<Object, Object, Object> {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Function1 content;
    public final Function0 onDismiss;

    /**
     * The flags argument is not stored; only the five other values are kept in fields.
     */
    public CopyButtonLambda(long backgroundColor, long contentColor, long borderColor, Function1 content, Function0 onDismiss, int flags) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 content = this.content;
        Function0 onDismiss = this.onDismiss;
        BalloonComposables.BalloonLayout(this.backgroundColor, this.contentColor, this.borderColor, content, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
