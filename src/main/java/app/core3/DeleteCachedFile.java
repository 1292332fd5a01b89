/*
 * Coroutine body that deletes the cached directory for one widget id, found through
 * WidgetCapturer.getWidgetDir. It completes with Unit without suspending.
 */
package app.core3;

import android.content.Context;


import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCachedFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $widgetId;

    public DeleteCachedFile(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$widgetId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteCachedFile(this.$context, this.$widgetId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DeleteCachedFile create = (DeleteCachedFile) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs immediately and its result is ignored. invoke reports Unit, and exceptions
        // from the body propagate to the caller.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WidgetCapturer widgetCapturer = WidgetCapturer.INSTANCE;
        File widgetDir = widgetCapturer.getWidgetDir(this.$context, this.$widgetId);
        // A missing directory means there is nothing to remove, so the job ends without touching
        // disk.
        if (widgetDir.exists()) {
            // deleteRecursively keeps going past entries it cannot delete and reports that only in
            // its return value, which is not read here.
            FilesKt.deleteRecursively(widgetDir);
        }
        return Unit.INSTANCE;
    }
}
