/*
 * Supplies a fresh Compose mutable state seeded from the settings object each time it is invoked,
 * with the seed chosen by kind.
 */
package app.config2;

import app.clock.model.PaletteMode;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier
    implements Function0 {

  public final int kind;
  public final app.data.Settings source;

  public ValueSupplier(app.data.Settings source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Kind 0 wraps the whole values object; every other kind copies only the palette mode's value
    // into a new PaletteMode, both under structural equality.
    switch (kind) {
      case 0:
        return SnapshotStateKt.mutableStateOf(source.getValues(), SnapshotStateKt.structuralEqualityPolicy());
      default:
        {
          String value = source.getValues().getPaletteMode().value;
          return SnapshotStateKt.mutableStateOf(new PaletteMode(value), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
  }
}
