package app.main;

import android.content.Intent;

import p0.Y_2;

public final class IntentCollectTask extends sc.i_2 implements Bc.n_2 {
    public Object pendingIntent;
    public final Y_2 intentState;

    public IntentCollectTask(Y_2 mutableState, qc.c_2 continuation) {
        super(2, continuation);
        this.intentState = mutableState;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // Each collected value gets its own instance, and all of them share intentState. The value
        // stays in pendingIntent until invokeSuspend reads it.
        IntentCollectTask intentCollectTask = new IntentCollectTask(this.intentState, continuation);
        intentCollectTask.pendingIntent = obj;
        return intentCollectTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentCollectTask intentCollectTask = (IntentCollectTask) create((Intent) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        intentCollectTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intent intent = (Intent) this.pendingIntent;
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        // A null intent leaves the previous state value in place.
        if (intent != null) {
            this.intentState.setValue(intent);
        }
        return mc.B_2.a;
    }
}
