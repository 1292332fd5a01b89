/*
 * Composable callback taking a size holder that places a preference icon, sized from the packed
 * size and aligned with ColorPicker.Center, and fills it with a kind 0 ContentLambda built from
 * the stored AudioItem and two colour longs.
 */
package app.palette.ui;

import app.lambdas.DpSizeHolder;
import core.Unit;
import functions.Function3;
import runtime.Composer;
import runtime.Composer2;

public final class IconLambda
    implements Function3 {

  public final app.audio.model.AudioItem colors;
  public final long startTime;
  public final long endTime;

  public IconLambda(
      app.audio.model.AudioItem a,
      long l,
      long l1) {
    colors = a;
    startTime = l;
    endTime = l1;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    DpSizeHolder size = (DpSizeHolder) o;
    Composer composer = (Composer) o1;
    int intValue = (Integer) o2;

    // When bits 1 and 2 are both clear, the packed size is compared with the last composition and
    // 4 (changed) or 2 (same) is ORed in.
    if ((intValue & 6) == 0) {
      long a1 =
          size.packedValue;
      intValue |= ((Composer2) composer).changed(a1) ? 4 : 2;
    }

    // Mask 0x13 keeps bits 0, 1 and 4; valid is false only when bits 1 and 4 are set and bit 0 is
    // clear, for example flags of 18.
    boolean valid = (intValue & 0x13) != 18;
    int changedFlag = intValue & 1;
    Composer2 composer2 = (Composer2) composer;

    if (composer2.shouldExecute(changedFlag, valid)) {
      app.widget.support.WidgetSupport
          .createPreferenceIcon(
              app.util.Utils.sizeToModifier(size.packedValue),
              app.screen2.ColorPicker.Center,
              app.compose.ComposableLambdas
                  .composable(
                      809644263,
                      new ContentLambda(
                          size,
                          colors,
                          startTime,
                          endTime),
                      composer2),
              composer2,
              384,
              0);
    } else {
      composer2.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
