/*
 * Starts an Activity for a stored Intent from a stored Context inside a coroutine and returns a
 * Boolean telling whether it was launched. invoke creates a copy bound to the same Intent and
 * Context and returns that copy's result directly, and the body never suspends. The launch is
 * attempted only when the package manager resolves an Activity for the Intent. A Throwable from
 * resolving or starting is caught and passed to J1_2.b0 instead of escaping here.
 */
package launch;

import functions.Function2;

import app.ui.helpers.UiSupportKt;

import app.coroutine.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.J1_2;

import core.Unit;

import coroutines.SuspendLambda;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

public final class LaunchActivityCoroutine extends SuspendLambda implements Function2 {

    public final Context context;

    public final Intent intent;

    public LaunchActivityCoroutine(Intent intent, Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        return new LaunchActivityCoroutine(this.intent, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike invokers that return Unit, this passes the Boolean from invokeSuspend back to the
        // caller.
        return ((LaunchActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(obj);
        Context context = this.context;
        Intent intent = this.intent;
        boolean started = false;
        try {
            // A null resolution means no installed Activity matches the Intent, and then
            // startActivity is never called and the result stays false.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                // Set only after startActivity returns, so a throw during the start leaves the
                // result false.
                started = true;
            }
        } catch (Throwable th) {
            J1_2.b0(th);
        }
        return Boolean.valueOf(started);
    }
}
