package app.widget;

import android.content.Context;

import app.widget.action.EmptyValue;

import app.widget18.AnalyticsEvent;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetCloseAction implements Function0 {
    public final a3.y_2 pending;
    public final CoroutineScope scope;
    public final WidgetViewModel analytics;
    public final app.widget10.R2_2 host;
    public final Context context;

    public WidgetCloseAction(a3.y_2 pendingResult, CoroutineScope coroutineScope, WidgetViewModel widgetViewModel, app.widget10.R2_2 host, Context context) {
        this.pending = pendingResult;
        this.scope = coroutineScope;
        this.analytics = widgetViewModel;
        this.host = host;
        this.context = context;
    }

    @Override // Function0
    public final Object invoke() {
        a3.y_2 pendingResult = this.pending;
        // With no pending result, neither the UI state nor the result is touched. The UI state is
        // reset to the empty event before pendingResult.c() runs.
        if (pendingResult != null) {
            de.F0_2 stateFlow = this.analytics.mutableUiState;
            stateFlow.getClass();
            stateFlow.m(null, new AnalyticsEvent(EmptyValue.INSTANCE));
            pendingResult.c();
        }
        // The message task is started on every close, whether or not a result was pending.
        app.coroutine.B_2.y(this.scope, null, null, new ShowMessageTask(this.host, this.context, null), 3);
        return Unit.INSTANCE;
    }
}
