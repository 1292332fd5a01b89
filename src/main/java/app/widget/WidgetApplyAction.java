/*
 * Handles an apply-changes request from the widget editor by logging analytics events and then
 * starting a coroutine in the given scope that carries out the rest of the work. kind is fixed by
 * the constructor used: kind 0 logs the configure event and runs WidgetSetupTask, while kind 1
 * logs the edit event and runs restartAppCoroutine. Both coroutines receive the same captured
 * widget id, callback, content definition, navigation controller, context, tag and flag.
 */
package app.widget;

import android.content.Context;

import app.presets.BaseWidgetEditor;

import app.widget7.WidgetContentDefinition;

import app.widget12.WidgetManager;

import analytics.event.EventTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WidgetApplyAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BaseWidgetEditor callback;
    public final int widgetId;
    public final boolean flag;
    public final androidx.navigation.NavController prefs;
    public final WidgetContentDefinition config;
    public final String tag;
    public final Function0 onDone;
    public final Context context;

    /**
     * Sets kind 0. The two constructors take their parameters in different orders, with int,
     * boolean, String and Function0 in different positions, and that difference is how Java tells
     * them apart.
     */
    public WidgetApplyAction(CoroutineScope coroutineScope, BaseWidgetEditor baseWidgetEditor, boolean z, androidx.navigation.NavController pendingResult, WidgetContentDefinition widgetContentDefinition, Function0 function0, int i, String str, Context context) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.callback = baseWidgetEditor;
        this.flag = z;
        this.prefs = pendingResult;
        this.config = widgetContentDefinition;
        this.onDone = function0;
        this.widgetId = i;
        this.tag = str;
        this.context = context;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseWidgetEditor baseWidgetEditor = this.callback;
                EventTracker.INSTANCE.logEvent("widget_configure_apply_changes", new PageIdLogger(baseWidgetEditor, 0));
                // The launcher event is logged in addition to the apply event only when
                // AppWidgetManager reports that pin requests are not supported.
                if (!WidgetManager.getAppWidgetManager().isRequestPinAppWidgetSupported()) {
                    EventTracker.INSTANCE.logEvent("create_widget_from_launcher", new PageIdLogger(baseWidgetEditor, 1));
                }
                // launch returns at once, so invoke returns Unit without waiting for
                // WidgetSetupTask, and the task is cancelled together with the scope.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WidgetSetupTaskKt.WidgetSetupTask(this.widgetId, this.onDone, this.config, this.prefs, this.context, this.tag, this.flag, continuation));
                return Unit.INSTANCE;
            default:
                // Kind 1 logs only the edit event and skips the pin-support check.
                EventTracker.INSTANCE.logEvent("widget_edit_apply_changes", new PageIdLogger(this.callback, 2));
                int i = this.widgetId;
                // The id message is built only when a Timber tree is planted, so no string is
                // formatted otherwise.
                if (timber.log.Timber.treeCount() != 0) {
                    timber.log.Timber.d("appWidgetId = " + i);
                }
                // As in kind 0, each invoke starts a new coroutine, so invoking twice runs
                // restartAppCoroutine twice.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestartAppCoroutineKt.restartAppCoroutine(this.widgetId, this.onDone, this.config, this.prefs, this.context, this.tag, this.flag, continuation));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; the kind-0 constructor describes how the two signatures differ.
     */
    public WidgetApplyAction(CoroutineScope coroutineScope, BaseWidgetEditor baseWidgetEditor, int i, boolean z, androidx.navigation.NavController pendingResult, WidgetContentDefinition widgetContentDefinition, String str, Function0 function0, Context context) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.callback = baseWidgetEditor;
        this.widgetId = i;
        this.flag = z;
        this.prefs = pendingResult;
        this.config = widgetContentDefinition;
        this.tag = str;
        this.onDone = function0;
        this.context = context;
    }
}
