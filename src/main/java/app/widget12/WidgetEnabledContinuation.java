/*
 * A suspend lambda taking a Boolean that writes it into RendererRegistry.initialized. invoke
 * builds a fresh copy bound to the argument and runs it at once, so the call finishes without
 * suspending and returns Unit.
 */
package app.widget12;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class WidgetEnabledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean enabled;

   public WidgetEnabledContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object object, Continuation continuation) {
      WidgetEnabledContinuation copy = new WidgetEnabledContinuation(2, continuation);
      // The argument must be a Boolean; anything else throws ClassCastException here.
      copy.enabled = ((Boolean)object).booleanValue();
      return copy;
   }

   @Override
   public final Object invoke(Object object, Object object1) {
      object = this.create(((Boolean)object).booleanValue(), (Continuation)object1);
      Unit unit = Unit.INSTANCE;
      ((WidgetEnabledContinuation)object).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object currentCoroutineState) {
      boolean enabled = this.enabled;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, before the flag is written.
      ResultKt.throwOnFailure(currentCoroutineState);
      RendererRegistry registry = RendererRegistry.INSTANCE;
      RendererRegistry.initialized = enabled;
      return Unit.INSTANCE;
   }
}
