package app.ui6;

import functions.ComposableFunction0;

import app.clock.model.PaletteMode;

import clock.material3.bean.Palette;

import runtime.ComposeUtils;
import runtime.DoubleState;

/**
 * Supplies one palette field as state, chosen by kind. Kinds 1 and 3 give a DoubleState.
 */
public final class DetailValueProvider implements ComposableFunction0 {
   public final int kind;
   public final Palette source;

   public DetailValueProvider(Palette source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ComposeUtils.toState(this.source.primary);
         case 1:
            return new DoubleState(this.source.brightness);
         case 2:
            return ComposeUtils.toState(new PaletteMode(this.source.modeValue));
         case 3:
            return new DoubleState(this.source.saturation);
         case 4:
            return ComposeUtils.toState(this.source);
         // Any kind outside 0 to 4 behaves like kind 2 and returns a fresh PaletteMode.
         default:
            return ComposeUtils.toState(new PaletteMode(this.source.modeValue));
      }
   }
}
