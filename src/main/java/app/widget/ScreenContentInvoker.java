/*
 * Captures the complete argument list of a WidgetEditorScreen call so Compose can call that
 * composable again with the same inputs when its recompose scope is invalidated. The constructor
 * copies each argument into a final field. invoke takes the Composer from its first argument and
 * passes the fields back in WidgetEditorScreen's parameter order.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.presets.BaseWidgetEditor;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Holds every value WidgetEditorScreen needs, so the screen can be recomposed from this object
 * alone.
 */
public final class ScreenContentInvoker implements Function2 {
    public final androidx.compose.ui.Modifier pinState;
    public final BaseWidgetEditor scope;
    public final Function0 onClose;
    public final Function0 onSave;
    public final androidx.compose.foundation.layout.PaddingValues theme;
    public final boolean enabled;
    public final WidgetViewModel analytics;
    public final MutableState prefs;
    public final androidx.compose.material3.SnackbarHostState host;
    public final Function0 onConfirm;
    public final boolean flag;

    public ScreenContentInvoker(androidx.compose.ui.Modifier pinState, BaseWidgetEditor baseWidgetEditor, Function0 function0, Function0 function02, androidx.compose.foundation.layout.PaddingValues theme, boolean z, WidgetViewModel widgetViewModel, MutableState mutableState, androidx.compose.material3.SnackbarHostState host, Function0 function03, boolean z2, int i) {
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
        // In Compose's changed bitmask, bit 1 forces recomposition, so WidgetEditorScreen runs its
        // body even when every stored argument is unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onConfirm;
        boolean z = this.flag;
        EditorScreenKt.WidgetEditorScreen(this.pinState, this.scope, this.onClose, this.onSave, this.theme, this.enabled, this.analytics, this.prefs, this.host, function0, z, composer, changed, 0, 0);
        // The Function2 contract needs a return value, and this replay produces none, so Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
