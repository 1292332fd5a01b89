/*
 * Calls one of two composables again with a stored flag and Function1 callback when Compose
 * recomposes their scope: kind 0 calls SizeOptionGroup and any other kind calls DarkLightToggle.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.ui6.ClockThemeComposablesKt;

public final class WidgetStateHandler implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final boolean flag;

    /**
     * kind is the fourth argument, not the third.
     */
    public WidgetStateHandler(boolean z, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.callback = function1;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // Both branches pass updateChangedFlags(1), Compose's force bit, so the composable
                // runs its body instead of skipping. The incoming change value is not used.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                EditorScreenKt.SizeOptionGroup(this.flag, this.callback, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ClockThemeComposablesKt.DarkLightToggle(this.flag, this.callback, (Composer) obj, changed2);
                return Unit.INSTANCE;
        }
    }
}
