package app.config2;

import app.clock.model.PaletteMode;
import functions.ComposableFunction0;
import runtime.ComposeUtils;

public final class ValueSupplier
    implements ComposableFunction0 {

  public final int kind;
  public final app.data.Settings source;

  public ValueSupplier(app.data.Settings source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Kind 0 wraps the whole values object. Any other kind wraps only its value string as a
    // PaletteMode. Source is read on every call.
    switch (kind) {
      case 0:
        return ComposeUtils.toState(source.getValues());
      default:
        {
          String value = source.getValues().value;
          return ComposeUtils.toState(new PaletteMode(value));
        }
    }
  }
}
