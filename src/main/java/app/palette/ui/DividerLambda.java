/*
 * Composable callback that draws a Spacer from a colour long, a size run through ColorUtils.lerp
 * and a WidgetMedia. The kind comes straight from the constructor's last argument, and every kind,
 * including values other than 0 and 1, runs the same steps.
 */
package app.palette.ui;

import Ic.ColorUtils;
import core.Unit;
import functions.Function2;
import graphics.ColorKt;
import runtime.Composer;
import runtime.Composer2;

public final class DividerLambda
    implements Function2 {

  public final int kind;
  public final long size;
  public final app.media.widget.WidgetMedia media;
  public final long color;

  public DividerLambda(long size, app.media.widget.WidgetMedia media, long color, int i) {
    this.kind = i;
    this.size = size;
    this.media = media;
    this.color = color;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    int i = kind;
    Composer composer = (Composer) o;
    int intValue = (Integer) o1;

    // Each branch checks the changed flags the same way: low bits equal to 2 make valid false, and
    // when shouldExecute returns false the composer skips to the group end and nothing is drawn.
    switch (i) {

      case 0: {
        boolean valid = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        Composer2 composer2 = (Composer2) composer;

        if (composer2.shouldExecute(changedFlag, valid)) {
          // The size is passed through lerp with 1.0F for both float arguments before it reaches
          // Spacer, and the colour long is converted with ColorKt.colorFromLong; Spacer gets the
          // colour, 0, that size, the media and the composer in that order.
          long l =
              ColorUtils.lerp(
                  1.0F,
                  1.0F,
                  size);
          app.util.SpacerKt.Spacer(
              ColorKt.colorFromLong(
                  color),
              0,
              l,
              media,
              composer2);
        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }

      case 1: {
        boolean valid = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        Composer2 composer2 = (Composer2) composer;

        if (composer2.shouldExecute(changedFlag, valid)) {
          long l =
              ColorUtils.lerp(
                  1.0F,
                  1.0F,
                  size);
          app.util.SpacerKt.Spacer(
              ColorKt.colorFromLong(
                  color),
              0,
              l,
              media,
              composer2);
        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }

      default: {
        boolean valid = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        Composer2 composer2 = (Composer2) composer;

        if (composer2.shouldExecute(changedFlag, valid)) {
          long l =
              ColorUtils.lerp(
                  1.0F,
                  1.0F,
                  size);
          app.util.SpacerKt.Spacer(
              ColorKt.colorFromLong(
                  color),
              0,
              l,
              media,
              composer2);
        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
    }
  }
}
