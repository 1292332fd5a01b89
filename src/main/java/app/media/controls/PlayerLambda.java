/*
 * Composable lambda taking a composer and change flags, whose body is chosen by kind. Kinds 0 and
 * 1 call Utils.IconWithSize or WidgetScreens.Badge again with the stored resId, size and
 * WidgetMedia payload. Any other kind builds an Icon from resId using payload as the Context,
 * tints it, and draws it with a size modifier. The first constructor fixes kind 1 with a
 * WidgetMedia payload. The second accepts any payload, so the caller must match the payload type
 * to the kind.
 */
package app.media.controls;

import kotlin.jvm.functions.Function2;

import app.media.widget.WidgetMedia;
import app.util.Utils;
import app.ui.compose2.WidgetScreens;

import androidx.glance.GlanceModifier;


import android.content.Context;
import android.graphics.drawable.Icon;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final long size;
    public final Object payload;
    public final int resId;
    /**
     * Has two roles: in kinds 0 and 1 it is the base of the change flags passed on, and in the
     * default kind it is the icon's tint colour.
     */
    public final int tint;

    public PlayerLambda(long size, int resId, WidgetMedia payload, int tint) {
        this.kind = 1;
        this.resId = resId;
        this.size = size;
        this.payload = payload;
        this.tint = tint;
    }

    public PlayerLambda(int resId, int tint, int kind, long size, Object payload) {
        this.kind = kind;
        this.size = size;
        this.payload = payload;
        this.resId = resId;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming flags are unboxed but not used. The stored tint with its low bit
                // set goes through updateChangedFlags instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.tint | 1);
                Utils.IconWithSize(this.resId, changed, this.size, (WidgetMedia) this.payload, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.tint | 1);
                WidgetScreens.Badge(this.resId, changed, this.size, (WidgetMedia) this.payload, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerBase = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // active is false only when the low two bits equal 2. For example, flags 2 gives
                // active false and skipBit 0. When shouldExecute returns false, the body is
                // skipped and skipToGroupEnd is called.
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composer = composerBase;
                if (composer.shouldExecute(active, skipBit)) {
                    GlanceModifier modifier = Utils.sizeToModifier(this.size);
                    // In this kind, payload must be a Context, or the cast throws.
                    Icon icon = Icon.createWithResource((Context) this.payload, this.resId);
                    icon.setTint(this.tint);
                    PlayerLambdaCalls.image(icon, modifier, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
