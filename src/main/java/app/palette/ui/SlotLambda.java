/*
 * Composable callback with five kinds chosen by the constructor's last argument. Kind 0 draws
 * BalloonContent in the default style, using size and padding as colour ints. Kinds 1, 2 and 3 and
 * every other value forward size and adjusted flags to WidgetSupport.renderWidgetItem.
 */
package app.palette.ui;

import core.Unit;
import functions.Function2;
import graphics.Color2;
import graphics.ColorKt;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;

public final class SlotLambda
    implements Function2 {

  public final int kind;
  public final int size;
  public final int padding;

  public SlotLambda(int size, int padding, int kind) {
    this.kind = kind;
    this.size = size;
    this.padding = padding;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    int i = kind;
    Composer composer = (Composer) o;
    Integer integer = (Integer) o1;
    switch (i) {
      case 0:
        {
          int intValue = integer;
          // Kind 0 is the only branch that reads the incoming flags; low bits equal to 2 make
          // valid false, and a false shouldExecute skips the group.
          boolean valid = (intValue & 3) != 2;
          int changedFlag = intValue & 1;
          Composer2 composer2 = (Composer2) composer;
          if (composer2.shouldExecute(changedFlag, valid)) {
            BalloonStyle v = BalloonStyle.DEFAULT_STYLE;
            // size becomes the first colour, and padding supplies the next three colour arguments,
            // the second of them at 0.8 alpha.
            long c1 =
                ColorKt.colorFromInt(
                    size);
            int i2 = padding;
            BalloonKt
                .BalloonContent(
                    v,
                    c1,
                    ColorKt.colorFromInt(i2),
                    Color2.withAlpha(
                        0.8F,
                        ColorKt.colorFromInt(i2)),
                    ColorKt.colorFromInt(i2),
                    composer2,
                    0);
          } else {
            composer2.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          // The remaining kinds only unbox the incoming value, so a null throws
          // NullPointerException, and they build their flags from padding instead.
          integer.intValue();
          // Setting bit 0 of padding before updateChangedFlags means that padding 6 becomes 7 and
          // padding 7 stays 7.
          int changedFlag =
              ComposeUtils.updateChangedFlags(
                  padding | 1);
          app.widget.support.WidgetSupport
              .renderWidgetItem(
                  size,
                  changedFlag,
                  composer);
          return Unit.INSTANCE;
        }
      case 2:
        {
          integer.intValue();
          int changedFlag =
              ComposeUtils.updateChangedFlags(
                  padding | 1);
          app.widget.support.WidgetSupport
              .renderWidgetItem(
                  size,
                  changedFlag,
                  composer);
          return Unit.INSTANCE;
        }
      case 3:
        {
          integer.intValue();
          int changedFlag =
              ComposeUtils.updateChangedFlags(
                  padding | 1);
          app.widget.support.WidgetSupport
              .renderWidgetItem(
                  size,
                  changedFlag,
                  composer);
          return Unit.INSTANCE;
        }
      default:
        {
          integer.intValue();
          int changedFlag =
              ComposeUtils.updateChangedFlags(
                  padding | 1);
          app.widget.support.WidgetSupport
              .renderWidgetItem(
                  size,
                  changedFlag,
                  composer);
          return Unit.INSTANCE;
        }
    }
  }
}
