/*
 * Copies an Intent into a Compose MutableState as a coroutine body. invoke calls create, which
 * stores the Intent on a fresh task, then runs invokeSuspend, which writes it to intentState; a
 * null Intent leaves the state as it was.
 */
package app.main;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

public final class IntentCollectTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create, so a task built by the constructor alone holds null and its
     * invokeSuspend changes nothing.
     */
    public Object pendingIntent;
    public final MutableState intentState;

    public IntentCollectTask(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intentState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        IntentCollectTask intentCollectTask = new IntentCollectTask(this.intentState, continuation);
        intentCollectTask.pendingIntent = obj;
        return intentCollectTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Intent argument fails this cast with ClassCastException before anything is stored.
        IntentCollectTask intentCollectTask = (IntentCollectTask) create((Intent) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        intentCollectTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intent intent = (Intent) this.pendingIntent;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (intent != null) {
            this.intentState.setValue(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
