package app.widget;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.presets.BaseWidgetEditor;

import app.widget7.WidgetContentDefinition;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final boolean flag;
    public final a3.y_2 pending;
    public final WidgetContentDefinition config;
    public final Context context;
    public final Function0 onSave;
    public final Function0 onClose;
    public final String tag;
    public final MutableState state;
    public final BaseWidgetEditor onConfirm;
    public final WidgetViewModel analytics;
    public final app.widget10.R2_2 host;

    public WidgetSaveAction(CoroutineScope coroutineScope, boolean z, a3.y_2 pendingResult, WidgetContentDefinition widgetContentDefinition, Context context, Function0 function0, Function0 function02, String str, MutableState mutableState, BaseWidgetEditor baseWidgetEditor, WidgetViewModel widgetViewModel, app.widget10.R2_2 host) {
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
        // argument order must match WidgetPinFlow's constructor, since the two Function0 values
        // and the several object parameters are easy to swap without a compile error.
        app.coroutine.B_2.y(coroutineScope, null, null, new WidgetPinFlow(this.flag, this.pending, this.config, this.context, this.onSave, this.onClose, this.tag, this.state, this.onConfirm, coroutineScope, this.analytics, this.host, null), 3);
        return Unit.INSTANCE;
    }
}
