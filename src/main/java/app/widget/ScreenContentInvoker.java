package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.presets.BaseWidgetEditor;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Holds every value WidgetEditorContent needs, so the screen can be recomposed from this object
 * alone.
 */
public final class ScreenContentInvoker implements Function2 {
    public final E0.s_2 pinState;
    public final BaseWidgetEditor scope;
    public final Function0 onClose;
    public final Function0 onSave;
    public final G.C0_2 theme;
    public final boolean enabled;
    public final WidgetViewModel analytics;
    public final MutableState prefs;
    public final app.widget10.R2_2 host;
    public final Function0 onConfirm;
    public final boolean flag;

    public ScreenContentInvoker(E0.s_2 pinState, BaseWidgetEditor baseWidgetEditor, Function0 function0, Function0 function02, G.C0_2 theme, boolean z, WidgetViewModel widgetViewModel, MutableState mutableState, app.widget10.R2_2 host, Function0 function03, boolean z2, int i) {
        this.pinState = pinState;
        this.scope = baseWidgetEditor;
        this.onClose = function0;
        this.onSave = function02;
        this.theme = theme;
        this.enabled = z;
        this.analytics = widgetViewModel;
        this.prefs = mutableState;
        this.host = host;
        this.onConfirm = function03;
        this.flag = z2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = p0.r_2.M(1);
        Function0 function0 = this.onConfirm;
        boolean z = this.flag;
        // The arguments must stay in the callee's parameter order. Swapping onClose and onSave, or
        // enabled and flag, still compiles but wires the wrong action. The second invoke argument
        // must be a Number, or the cast throws ClassCastException.
        EditorScreenKt.WidgetEditorContent(this.pinState, this.scope, this.onClose, this.onSave, this.theme, this.enabled, this.analytics, this.prefs, this.host, function0, z, composer, changed);
        return Unit.INSTANCE;
    }
}
