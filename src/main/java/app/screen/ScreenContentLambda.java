/*
 * Composes a widget screen for a given DpSize. invoke receives the size, a Composer and an int of
 * change flags, fills in the size's change bits, then either emits content or skips the group.
 * Variants 0 and 1 place a centered Box, built from the size modifier and a UsageCalls.color(0)
 * background, around remembered content from ScreenCalls.remoteIconContent with that variant's
 * number. Any other variant builds UsageCalls.column around a ComposeLambdaHolder. Every branch
 * captures the same context and current Audio.
 */
package app.screen;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.unit.DpSize;

import app.util.Utils;

import androidx.glance.GlanceModifier;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose2.WidgetScreens;
import app.widget2.UsageCalls;

import android.content.Context;

import app.audio.model.Audio;

import app.compose2.ComposeLambdaHolder;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ScreenContentLambda implements Function3 {
    // Selects which screen content this lambda renders
    public final int variant;
    public final Context $context;
    public final Audio $current;

    public ScreenContentLambda(Context context, Audio current, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$current = current;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        DpSize dpSize = (DpSize) obj;
        Composer composer = (Composer) obj2;
        // Arguments must be a DpSize, a Composer that is also a ComposerImpl, and a Number.
        // intValue is local, so the bits filled in below never leave this call.
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0: {
                // When the caller left bits 1–2 (mask 6) empty, they are filled here: 4 if
                // the size changed, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(WidgetScreens.packed(dpSize)) ? 4 : 2;
                }
                // Only bit 0 clear with bits 1 and 4 set (18 under mask 19) counts as unchanged.
                // Example: flags 0 with an unchanged size become 2, and 2 & 19 = 2, so changed is
                // true. Flags 18 give 18 & 19 = 18, so changed is false and the group may be
                // skipped.
                boolean changed = (intValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false, the group is skipped and no content is emitted.
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    GlanceModifier modifier = WidgetScreens.background(Utils.sizeToModifier(WidgetScreens.packed(dpSize)), UsageCalls.color(0));
                    // Each branch gives rememberComposableLambda its own key, so variants 0 and 1
                    // keep separate remembered content even though they differ only in the index
                    // passed to remoteIconContent.
                    BoxKt.Box(modifier, Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(-941374245, true, ScreenCalls.remoteIconContent(WidgetScreens.packed(dpSize), this.$context, this.$current, 0), composerImpl, 0), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(WidgetScreens.packed(dpSize)) ? 4 : 2;
                }
                boolean changed = (intValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    GlanceModifier modifier2 = WidgetScreens.background(Utils.sizeToModifier(WidgetScreens.packed(dpSize)), UsageCalls.color(0));
                    BoxKt.Box(modifier2, Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(126240089, true, ScreenCalls.remoteIconContent(WidgetScreens.packed(dpSize), this.$context, this.$current, 1), composerImpl, 0), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(WidgetScreens.packed(dpSize)) ? 4 : 2;
                }
                boolean changed = (intValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Unlike the other branches there is no Box or background here; the column
                    // takes the size modifier directly.
                    UsageCalls.column(Utils.sizeToModifier(WidgetScreens.packed(dpSize)), 0, 0, ComposableLambdaKt.rememberComposableLambda(-289427261, true, new ComposeLambdaHolder(WidgetScreens.packed(dpSize), this.$context, this.$current, 22), composerImpl, 0), composerImpl, 3072, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
