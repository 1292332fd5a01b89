/*
 * Holds the arguments of one of two composable calls, so that call can be run again later as a
 * function of a Composer and an int. The constructor used sets $id. The widget-and-data
 * constructor sets 0, which leads invoke to ItemCardKt.RenderItem. The string-and-click
 * constructor sets 1, which leads to UiHelpersKt.TextActionButton. Each call gets back the stored
 * flags and defaults, with only the low bit of the flags changed.
 */
package app.playback;

import app.ui5.UiHelpersKt;
import app.widget.base.BaseWidget;
import app.widget7.WidgetData;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $id;
    public final Object $owner;
    public final Object $action;
    public final boolean $controlsHidden;
    public final boolean $isCompact;
    public final int $$changed;
    public final int $$default;

    public ContentLambda(BaseWidget baseWidget, WidgetData widgetData, boolean z, boolean z2, int i, int i2) {
        this.$id = 0;
        this.$owner = baseWidget;
        this.$action = widgetData;
        this.$isCompact = z;
        this.$controlsHidden = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ContentLambda(String str, boolean z, boolean z2, kotlin.jvm.functions.Function0 onClick, int i, int i2) {
        this.$id = 1;
        this.$owner = str;
        this.$isCompact = z;
        this.$controlsHidden = z2;
        this.$action = onClick;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objInvoke;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$id) {
            case 0:
                // The int passed to invoke is not used. The stored $$changed, with its low bit
                // set, goes through updateChangedFlags, so the call is re-run as forced rather
                // than skipped.
                ItemCardKt.RenderItem((BaseWidget) this.$owner, (WidgetData) this.$action, this.$isCompact, this.$controlsHidden, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                objInvoke = Unit.INSTANCE;
                break;
            // Any $id other than 0 lands here, and the constructors only ever set 0 or 1.
            default:
                UiHelpersKt.TextActionButton((String) this.$owner, this.$isCompact, this.$controlsHidden, (kotlin.jvm.functions.Function0) this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
