package app.ui6;

import functions.ComposableFunction0;

import app.clock.model.PaletteMode;

import clock.material3.bean.ClockAnalogM3Data;

import runtime.ComposeUtils;

/**
 * Supplies one field of the clock data as state, chosen by kind. Kind 2 wraps the palette's
 * modeValue in a new PaletteMode on every call.
 */
public final class ValueProvider implements ComposableFunction0 {
   public final int kind;
   public final ClockAnalogM3Data source;

   public ValueProvider(ClockAnalogM3Data source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ComposeUtils.toState(this.source.handStyle);
         case 1:
            return ComposeUtils.toState(this.source.dial);
         case 2:
            return ComposeUtils.toState(new PaletteMode(this.source.palette.modeValue));
         case 3:
            return ComposeUtils.toState(this.source.clockBg);
         case 4:
            return ComposeUtils.toState(this.source.palette.primary);
         case 5:
            return ComposeUtils.toState(this.source.flip);
         // Any kind outside 0 to 5 yields the whole palette.
         default:
            return ComposeUtils.toState(this.source.palette);
      }
   }
}
