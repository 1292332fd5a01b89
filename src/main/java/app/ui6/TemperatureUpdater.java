package app.ui6;

import app.coroutine.CoroutineScope;

import functions.Function2;

import clock.material3.bean.Palette;

import base.Unit;

import runtime.MutableState;

import suspension.Continuation;

import intrinsics.CoroutineSingletons;

import sc.ContinuationImpl;

import app.ui.helpers.UiSupportKt;

/**
 * Replaces one double in the palette held in state with scaleState's current value, then writes
 * the copy back.
 */
public final class TemperatureUpdater extends ContinuationImpl implements Function2 {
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
      UiSupportKt.throwIfFailure(result);
      MutableState state = this.state;
      Palette palette = (Palette)state.getValue();
      // 111 is binary 1101111: only bit 4 is clear, matching the fifth argument, the scale value.
      // The null, 0 and false arguments are left to the mask. Any Number in scaleState is
      // accepted.
      state.setValue(Palette.copy(palette, null, 0, null, ((Number)this.scaleState.getValue()).doubleValue(), false, null, 111));
      return Unit.INSTANCE;
   }
}
