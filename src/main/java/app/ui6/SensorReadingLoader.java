/*
 * Coroutine body that obtains a Double for the given Context and stores it in the output state,
 * finishing without suspending. invoke first calls create, which makes a fresh instance bound to
 * the new continuation and holding the same Context and state, then runs invokeSuspend on it.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SensorReadingLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final MutableState output;

   public SensorReadingLoader(Context context, MutableState output, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.output = output;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SensorReadingLoader(this.context, this.output, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SensorReadingLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the lookup runs, so output keeps its previous value in
      // that case.
      ResultKt.throwOnFailure(result);
      MutableState output = this.output;
      Double reading = J1_2.W(this.context);
      output.setValue(reading);
      return Unit.INSTANCE;
   }
}
