/*
 * Starts one of two coroutines for a widget in the given scope and returns without waiting. Kind 0
 * runs WidgetConfigFlow and kind 1 runs finishActivityCoroutine, each with the same widget id,
 * callback, content definition, context and tag. The kind is fixed by the constructor that built
 * the object.
 */
package app.widget;

import android.content.Context;

import app.widget7.WidgetContentDefinition;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WidgetLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final int widgetId;
    public final String tag;
    public final WidgetContentDefinition config;
    public final Function0 onDone;
    public final Context context;

    /**
     * Sets kind 0. The kind-1 constructor takes the same types but moves the Function0 after the
     * content definition, which is how Java chooses between them.
     */
    public WidgetLaunchAction(CoroutineScope coroutineScope, Function0 function0, int i, String str, WidgetContentDefinition widgetContentDefinition, Context context) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.onDone = function0;
        this.widgetId = i;
        this.tag = str;
        this.config = widgetContentDefinition;
        this.context = context;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each invoke launches a new coroutine, so calling it twice starts two independent
                // flows for the same widget.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WidgetConfigFlowKt.WidgetConfigFlow(this.widgetId, this.onDone, this.config, this.context, this.tag, continuation));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FinishActivityCoroutineKt.finishActivityCoroutine(this.widgetId, this.onDone, this.config, this.context, this.tag, continuation));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1.
     */
    public WidgetLaunchAction(CoroutineScope coroutineScope, int i, String str, WidgetContentDefinition widgetContentDefinition, Function0 function0, Context context) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.widgetId = i;
        this.tag = str;
        this.config = widgetContentDefinition;
        this.onDone = function0;
        this.context = context;
    }
}
