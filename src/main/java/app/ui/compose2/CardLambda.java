/*
 * Composable lambda for a widget card. It skips when nothing changed. Otherwise it provides the
 * LocalSize scaled by 0.94 by 0.92 and renders IconLambda content inside that provider.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CardLambda implements Function2<Object, Object, Object> {
    public final long timestamp;
    public final int titleRes;
    public final boolean enabled;

    public CardLambda(final int titleRes, final long timestamp, final boolean enabled) {
        this.timestamp = timestamp;
        this.titleRes = titleRes;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // The low two bits equal 0x2 when no parameter changed; the card then skips unless bit 0
        // forces execution.
        if (!composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // timestamp (the packed size) only feeds the scaled local size; titleRes and enabled go to the icon lambda, built
        // under the fixed key 386667928.
        CompositionLocalKt.CompositionLocalProvider(
                WidgetScreens.provideSize(WidgetScreens.scaled(0.94f, 0.92f, timestamp)),
                (Function2) ComposableLambdaKt.rememberComposableLambda(386667928, true, new IconLambda(titleRes, enabled), composer, 0), composer, 56);
        // The composer argument's flags are fixed at 56 rather than derived from intValue.
        return Unit.INSTANCE;
    }
}
