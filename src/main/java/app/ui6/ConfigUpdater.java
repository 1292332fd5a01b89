/*
 * Coroutine body that reads a palette mode and a palette from two states and passes both to a
 * callback, without ever suspending. Each run goes through create, which copies the captured
 * callback and states into a new instance bound to the given continuation, and then through
 * invokeSuspend.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.clock.model.PaletteMode;

import clock.material3.bean.Palette;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ConfigUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 action;
   public final MutableState settingsState;
   public final MutableState targetState;

   public ConfigUpdater(Function2 action, MutableState settingsState, MutableState targetState, Continuation completion) {
      super(2, completion);
      this.action = (Function2)action;
      this.settingsState = settingsState;
      this.targetState = targetState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ConfigUpdater(this.action, this.settingsState, this.targetState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ConfigUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any state is read.
      ResultKt.throwOnFailure(result);
      Function2 action = this.action;
      // settingsState must hold a PaletteMode and targetState a Palette, or the casts throw; the
      // mode passed on is a new PaletteMode wrapping the same value.
      PaletteMode mode = new PaletteMode(((PaletteMode)this.settingsState.getValue()).value);
      Palette palette = (Palette)this.targetState.getValue();
      action.invoke(mode, palette);
      return Unit.INSTANCE;
   }
}
