/*
 * Records the arguments of a WidgetEditorContent call, including two composable lambdas and the
 * caller's changed bitmask, so Compose can call WidgetEditorContent again when its recompose scope
 * is invalidated. invoke takes the Composer from its first argument and replays the stored fields,
 * casting each ComposableLambda to Function2 as the target signature expects.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.presets.BaseWidgetEditor;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ScreenContentRecomposer implements Function2 {
    public final BaseWidgetEditor scope;
    public final androidx.compose.runtime.internal.ComposableLambda first;
    public final androidx.compose.runtime.internal.ComposableLambda second;
    public final Function0 onClose;
    public final Function0 onSave;
    public final androidx.compose.foundation.layout.PaddingValues theme;
    public final boolean flag;
    public final WidgetViewModel analytics;
    public final MutableState state;
    public final androidx.compose.material3.SnackbarHostState host;
    public final Function0 onConfirm;
    /**
     * The caller's original changed bitmask, kept so a replay starts from the same flags instead
     * of from zero.
     */
    public final int flags;

    public ScreenContentRecomposer(BaseWidgetEditor baseWidgetEditor, androidx.compose.runtime.internal.ComposableLambda first, androidx.compose.runtime.internal.ComposableLambda second, Function0 function0, Function0 function02, androidx.compose.foundation.layout.PaddingValues theme, boolean z, WidgetViewModel widgetViewModel, MutableState mutableState, androidx.compose.material3.SnackbarHostState host, Function0 function03, int i) {
        this.scope = baseWidgetEditor;
        this.first = first;
        this.second = second;
        this.onClose = function0;
        this.onSave = function02;
        this.theme = theme;
        this.flag = z;
        this.analytics = widgetViewModel;
        this.state = mutableState;
        this.host = host;
        this.onConfirm = function03;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 adds Compose's force bit to the stored flags, so a replay with identical
        // arguments still runs the body. For example, stored flags of 6 become 7.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.material3.SnackbarHostState host = this.host;
        Function0 function0 = this.onConfirm;
        // The arguments must follow WidgetEditorContent's parameter order. The two ComposableLambda values
        // and the three Function0 values can be swapped without a compile error.
        EditorScreenKt.WidgetEditorContent(this.scope, (Function2) this.first, (Function2) this.second, this.onClose, this.onSave, this.theme, this.flag, this.analytics, this.state, host, function0, composer, changed, 0);
        // Unit is returned because the recompose scope expects a value from the Function2 and none
        // is produced here.
        return Unit.INSTANCE;
    }
}
