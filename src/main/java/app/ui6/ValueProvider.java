/*
 * Supplies a new snapshot state seeded from one property of a ClockAnalogM3Data, chosen by kind.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;

import app.clock.model.PaletteMode;

import clock.material3.bean.ClockAnalogM3Data;

import androidx.compose.runtime.SnapshotStateKt;

public final class ValueProvider implements Function0 {
   public final int kind;
   public final ClockAnalogM3Data source;

   public ValueProvider(ClockAnalogM3Data source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Kinds: 0 hand style, 1 dial, 2 palette mode, 3 clock background, 4 the palette's
      // dark/light value, 5 flip; any other kind yields the whole palette. Every state uses
      // structural equality, so writing an equal value does not count as a change.
      switch (this.kind) {
         case 0:
            return SnapshotStateKt.mutableStateOf(this.source.getHandStyle(), SnapshotStateKt.structuralEqualityPolicy());
         case 1:
            return SnapshotStateKt.mutableStateOf(this.source.getDial(), SnapshotStateKt.structuralEqualityPolicy());
         case 2:
            // Builds a new PaletteMode wrapping the palette's mode value instead of storing the
            // source's own object.
            return SnapshotStateKt.mutableStateOf(new PaletteMode(this.source.getPalette().getPaletteMode().value), SnapshotStateKt.structuralEqualityPolicy());
         case 3:
            return SnapshotStateKt.mutableStateOf(this.source.getClockBg(), SnapshotStateKt.structuralEqualityPolicy());
         case 4:
            return SnapshotStateKt.mutableStateOf(this.source.getPalette().getDarkLight(), SnapshotStateKt.structuralEqualityPolicy());
         case 5:
            return SnapshotStateKt.mutableStateOf(this.source.getFlip(), SnapshotStateKt.structuralEqualityPolicy());
         default:
            return SnapshotStateKt.mutableStateOf(this.source.getPalette(), SnapshotStateKt.structuralEqualityPolicy());
      }
   }
}
