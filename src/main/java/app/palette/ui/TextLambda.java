/*
 * Composable callback taking a size holder that places a preference icon, sized from the packed
 * size and aligned with ColorPicker.Center, and fills it with a PageItemLambda built from the
 * holder and both stored ints.
 */
package app.palette.ui;

import app.lambdas.DpSizeHolder;
import core.Unit;
import functions.Function3;
import app.widget4.PageItemLambda;
import runtime.Composer;
import runtime.Composer2;

public final class TextLambda
    implements Function3 {

  public final int kind;
  public final int size;

  public TextLambda(int i, int i2) {
    this.kind = i;
    this.size = i2;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    // The local size is the holder argument and shadows the int field, which is reached as
    // this.size below.
    DpSizeHolder size = (DpSizeHolder) o;
    Composer composer = (Composer) o1;
    int intValue = (Integer) o2;

    if ((intValue & 6) == 0) {
      long a1 =
          size.packedValue;
      intValue |= ((Composer2) composer).changed(a1) ? 4 : 2;
    }

    // Flag handling matches IconLambda: bits 1 and 2 are filled from the size comparison, and
    // masked flags of 18 skip the group.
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
                      -1935829568,
                      new PageItemLambda(
                          size,
                          kind,
                          this.size),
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
