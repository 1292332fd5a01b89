/*
 * Closes the widget editor. When a navigation controller is present, it resets the view model's UI
 * state and pops the back stack. In every case it then launches ShowMessageTask with the snackbar
 * host and context.
 */
package app.widget;

import android.content.Context;

import app.widget.action.EmptyValue;

import app.widget18.AnalyticsEvent;

import app.widget18.WidgetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WidgetCloseAction implements Function0<Unit> {
    public final androidx.navigation.NavController pending;
    public final CoroutineScope scope;
    public final WidgetViewModel analytics;
    public final androidx.compose.material3.SnackbarHostState host;
    public final Context context;

    public WidgetCloseAction(androidx.navigation.NavController pendingResult, CoroutineScope coroutineScope, WidgetViewModel widgetViewModel, androidx.compose.material3.SnackbarHostState host, Context context) {
        this.pending = pendingResult;
        this.scope = coroutineScope;
        this.analytics = widgetViewModel;
        this.host = host;
        this.context = context;
    }

    @Override // Function0
    public final Unit invoke() {
        androidx.navigation.NavController pendingResult = this.pending;
        // With no pending result, neither the UI state nor the result is touched. The UI state is
        // reset to the empty event before pendingResult.popBackStack() runs.
        if (pendingResult != null) {
            kotlinx.coroutines.flow.MutableStateFlow<AnalyticsEvent> stateFlow = this.analytics.mutableUiState;
            // getClass() only forces a NullPointerException when the view model's state flow is
            // null, before any write is made.
            stateFlow.getClass();
            stateFlow.setValue(new AnalyticsEvent(EmptyValue.INSTANCE));
            pendingResult.popBackStack();
        }
        // This launch runs even when the navigation controller is null, and it starts only after
        // popBackStack has returned; invoke does not wait for the task to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowMessageTaskKt.ShowMessageTask(this.host, this.context, continuation));
        return Unit.INSTANCE;
    }
}
