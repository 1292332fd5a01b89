/*
 * Deferred call that draws one of three widget parts with a background, content and secondary
 * color. Variants 0 and 1 cast the stored object to AvatarScreenConfig or GlanceWidget and call
 * AvatarUtils.INSTANCE.Content with the three colors. The default branch casts it to Audio and
 * calls WidgetUtils.ProgressBar. The first constructor stores whatever variant the caller gives.
 * The second always stores 2 together with an Audio, which is the type the default branch casts
 * to.
 */
package app.screen;

import kotlin.jvm.functions.Function2;

import app.audio.model.Audio;

import app.editor2.WidgetUtils;

import app.widget.base.BaseWidget;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WidgetContentLambda implements Function2 {
    // Selects which widget content this lambda renders
    public final int variant;
    public final long $bgColor;
    /**
     * Holds a BaseWidget or an Audio depending on the constructor, so it is typed Object and cast
     * in each branch; a mismatched type throws ClassCastException.
     */
    public final Object this$0;
    public final long $contentColor;
    public final long $secondaryColor;

    /**
     * For variants 0 and 1, the BaseWidget must also be the type that variant casts to. changed is
     * not stored, and invoke passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public WidgetContentLambda(BaseWidget baseWidget, long bgColor, long contentColor, long secondaryColor, int changed, int variant) {
        this.variant = variant;
        this.this$0 = baseWidget;
        this.$bgColor = bgColor;
        this.$contentColor = contentColor;
        this.$secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The int argument is unboxed and dropped, so changes the caller reports do not
                // reach Content.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AvatarScreenConfig avatarScreenConfig = (AvatarScreenConfig) this.this$0;
                long bgColor = this.$bgColor;
                long contentColor = this.$contentColor;
                long secondaryColor = this.$secondaryColor;
                AvatarUtils.INSTANCE.Content(avatarScreenConfig, bgColor, contentColor, secondaryColor, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GlanceWidget glanceWidget = (GlanceWidget) this.this$0;
                long bgColor2 = this.$bgColor;
                long contentColor2 = this.$contentColor;
                long secondaryColor2 = this.$secondaryColor;
                AvatarUtils.INSTANCE.Content(glanceWidget, bgColor2, contentColor2, secondaryColor2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 lands here, so this$0 must be an Audio.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                long contentColor3 = this.$contentColor;
                long secondaryColor3 = this.$secondaryColor;
                // ProgressBar takes the packed size first (held here as $bgColor), ahead of the
                // AudioItem, unlike the avatar calls.
                WidgetUtils.ProgressBar(this.$bgColor, (Audio) this.this$0, contentColor3, secondaryColor3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant at 2 and, like the first constructor, does not keep changed.
     */
    public WidgetContentLambda(long bgColor, Audio audioItem, long contentColor, long secondaryColor, int changed) {
        this.variant = 2;
        this.$bgColor = bgColor;
        this.this$0 = audioItem;
        this.$contentColor = contentColor;
        this.$secondaryColor = secondaryColor;
    }
}
