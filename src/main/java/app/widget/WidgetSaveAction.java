/*
 * Turns a save request into a coroutine: invoke launches WidgetPinFlow in the stored scope and
 * returns Unit without waiting. The flow receives the flag, navigation controller, content
 * definition, context, both callbacks, tag, mutable state, editor, scope, view model and snackbar
 * host that were captured at construction.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.presets.BaseWidgetEditor;

import app.widget7.WidgetContentDefinition;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WidgetSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final boolean flag;
    public final androidx.navigation.NavController pending;
    public final WidgetContentDefinition config;
    public final Context context;
    public final Function0 onSave;
    public final Function0 onClose;
    public final String tag;
    public final MutableState state;
    /**
     * onConfirm holds the BaseWidgetEditor instance, not a Function0.
     */
    public final BaseWidgetEditor onConfirm;
    public final WidgetViewModel analytics;
    public final androidx.compose.material3.SnackbarHostState host;

    /**
     * Parameters follow the field order: the first Function0 becomes onSave and the second becomes
     * onClose.
     */
    public WidgetSaveAction(CoroutineScope coroutineScope, boolean z, androidx.navigation.NavController pendingResult, WidgetContentDefinition widgetContentDefinition, Context context, Function0 function0, Function0 function02, String str, MutableState mutableState, BaseWidgetEditor baseWidgetEditor, WidgetViewModel widgetViewModel, androidx.compose.material3.SnackbarHostState host) {
        this.scope = coroutineScope;
        this.flag = z;
        this.pending = pendingResult;
        this.config = widgetContentDefinition;
        this.context = context;
        this.onSave = function0;
        this.onClose = function02;
        this.tag = str;
        this.state = mutableState;
        this.onConfirm = baseWidgetEditor;
        this.analytics = widgetViewModel;
        this.host = host;
    }

    @Override // Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        // The flow gets the same scope it is launched in, alongside every captured value. The
        // argument order must match WidgetPinFlow's parameters, since the two Function0 values
        // and the several object parameters are easy to swap without a compile error.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WidgetPinFlowKt.WidgetPinFlow(this.flag, this.pending, this.config, this.context, this.onSave, this.onClose, this.tag, this.state, this.onConfirm, coroutineScope, this.analytics, this.host, continuation));
        // Unit is returned as soon as the coroutine is launched, and a second invoke starts a
        // second, independent flow.
        return Unit.INSTANCE;
    }
}
