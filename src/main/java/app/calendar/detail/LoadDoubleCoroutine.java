/*
 * When run, looks up the wallpaper hue for a Context and stores it in a MutableState. create and
 * invoke follow the same pattern as the other suspend blocks: build a fresh instance holding the
 * same two references, then run its body once and return Unit.
 */
package app.calendar.detail;

import kotlinx.coroutines.CoroutineScope;

import app.color.PaletteColorsKt;

import kotlin.Unit;

public final class LoadDoubleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.content.Context $context;
    public final androidx.compose.runtime.MutableState $state;

    public LoadDoubleCoroutine(android.content.Context context,
                               androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance shares the same Context and state, so repeated launches overwrite the
        // same state.
        return new LoadDoubleCoroutine($context, $state, continuation);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        LoadDoubleCoroutine loadDoubleCoroutine = (LoadDoubleCoroutine) create((CoroutineScope) arg0, (kotlin.coroutines.Continuation) arg1);
        Unit obj = Unit.INSTANCE;
        loadDoubleCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        android.content.Context $this$getDoubleFlow = $context;
        // The lookup runs on whatever dispatcher the block was launched on. The returned Double is
        // stored without any conversion or check.
        Double d2 = PaletteColorsKt.wallpaperHue($this$getDoubleFlow);
        $state.setValue(d2);
        return Unit.INSTANCE;
    }
}
