/*
 * Supplies a new snapshot state seeded from one property of a Palette, with kind choosing which: 0
 * dark/light, 1 hue, 2 palette mode, 3 alpha, 4 the whole palette.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;

import app.clock.model.PaletteMode;

import clock.material3.bean.Palette;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotDoubleStateKt;

public final class DetailValueProvider implements Function0 {
   public final int kind;
   public final Palette source;

   public DetailValueProvider(Palette source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Hue and alpha get primitive double states; the rest use structural equality, so writing an
      // equal value does not count as a change. Any kind outside 0 to 4 behaves like 2.
      switch (this.kind) {
         case 0:
            return SnapshotStateKt.mutableStateOf(this.source.getDarkLight(), SnapshotStateKt.structuralEqualityPolicy());
         case 1:
            return SnapshotDoubleStateKt.mutableDoubleStateOf(this.source.getHue());
         case 2:
            return SnapshotStateKt.mutableStateOf(new PaletteMode(this.source.getPaletteMode().value), SnapshotStateKt.structuralEqualityPolicy());
         case 3:
            return SnapshotDoubleStateKt.mutableDoubleStateOf(this.source.getAlpha());
         case 4:
            return SnapshotStateKt.mutableStateOf(this.source, SnapshotStateKt.structuralEqualityPolicy());
         default:
            return SnapshotStateKt.mutableStateOf(new PaletteMode(this.source.getPaletteMode().value), SnapshotStateKt.structuralEqualityPolicy());
      }
   }
}
