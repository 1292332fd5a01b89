/*
 * Launches a stored Intent through a stored Context when an Activity can handle it, yielding
 * Boolean true only on a completed start. create binds a new instance to the same pair, and invoke
 * runs that instance's body immediately and returns its Boolean. Resolution goes through the
 * Context's package manager before any start is tried. Anything thrown while resolving or starting
 * is caught, handed to J1_2.b0, and leaves the result false.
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

public final class LaunchActivityCoroutineAlt extends SuspendLambda implements Function2 {

    public final Context context;

    public final Intent intent;

    public LaunchActivityCoroutineAlt(Intent intent, Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        return new LaunchActivityCoroutineAlt(this.intent, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's Boolean as-is; the coroutine completes without suspending.
        return ((LaunchActivityCoroutineAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(obj);
        Context context = this.context;
        Intent intent = this.intent;
        boolean started = false;
        try {
            // Skipping startActivity when nothing resolves keeps the result false without reaching
            // the start call.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                // Reached only after startActivity returns normally, so a failed start reports
                // false.
                started = true;
            }
        } catch (Throwable th) {
            J1_2.b0(th);
        }
        return Boolean.valueOf(started);
    }
}
