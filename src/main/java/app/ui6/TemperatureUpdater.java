/*
 * Coroutine body that rebuilds the Palette held in state with one value taken from scaleState and
 * writes the copy back, finishing without suspending. create makes a fresh instance with the same
 * two states for each run, and invoke calls create and then invokeSuspend.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import clock.material3.bean.Palette;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class TemperatureUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState scaleState;
   public final MutableState state;

   public TemperatureUpdater(MutableState state, MutableState scaleState, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.scaleState = scaleState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TemperatureUpdater(this.state, this.scaleState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TemperatureUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, leaving state untouched.
      ResultKt.throwOnFailure(result);
      MutableState state = this.state;
      // state must hold a Palette or the cast throws; every other field of the copy comes from the
      // current palette, so each run changes only one value.
      Palette palette = (Palette)state.getValue();
      // Only the fifth value, the alpha, takes the scale value; any Number in scaleState is
      // accepted.
      state.setValue(palette.copy(palette.getId(), palette.getDarkLight(), palette.getHue(), palette.getScheme(), ((Number)this.scaleState.getValue()).doubleValue(), palette.getWallpaper(), palette.getPaletteMode()));
      return Unit.INSTANCE;
   }
}
