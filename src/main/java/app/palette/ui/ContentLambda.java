/*
 * Composable callback with three forms chosen by constructor: kind 0 draws a ProgressBar sized and
 * coloured from a size holder and two colour longs, kind 1 forwards to BalloonController and kind
 * 2 to ColorSelectorRow. The fields state and content hold differently typed objects per kind, and
 * invoke casts them according to kind.
 */
package app.palette.ui;

import Ic.ColorUtils;
import core.Unit;
import functions.Function1;
import functions.Function2;
import graphics.Color2;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;
import ui.Modifier;

public final class ContentLambda
    implements Function2 {

  public final int kind;
  public final Object state;
  public final Object content;
  public final long startTime;
  public final long endTime;

  public ContentLambda(
      app.lambdas.DpSizeHolder h,
      app.audio.model.AudioItem a,
      long l,
      long l1) {
    // IconLambda builds this form with the size holder in state, the AudioItem in content and two
    // colours in startTime and endTime.
    kind = 0;
    state = h;
    content = a;
    startTime = l;
    endTime = l1;
  }

  public ContentLambda(
      BalloonStyle c,
      long l,
      app.media.widget.WidgetMedia h,
      long l1,
      int i) {
    kind = 1;
    state = c;
    startTime = l;
    content = h;
    endTime = l1;
  }

  public ContentLambda(
      Modifier v,
      long l,
      long l1,
      Function1 k,
      int i) {
    kind = 2;
    state = v;
    startTime = l;
    endTime = l1;
    content = k;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) o;
          int intValue = (Integer) o1;
          // Only kind 0 reads the incoming changed flags; it skips the group when shouldExecute
          // returns false, for example with flags equal to 2.
          boolean valid = (intValue & 3) != 2;
          int changedFlag = intValue & 1;
          Composer2 composer2 = (Composer2) composer;
          if (composer2.shouldExecute(changedFlag, valid)) {
            // The bar's size comes from ColorUtils.lerp over the packed size with 0.88F and 1.0F;
            // the three colour arguments are startTime at 0.4 and 0.1 alpha and endTime at 0.2
            // alpha.
            long l =
                ColorUtils.lerp(
                    0.88F,
                    1.0F,
                    ((app.lambdas.DpSizeHolder) state).packedValue);
            long l1 = startTime;
            long b = Color2.withAlpha(0.4F, l1);
            long b1 = Color2.withAlpha(0.1F, l1);
            long b2 = Color2.withAlpha(0.2F, endTime);
            app.ui.progress.ProgressBarKt
                .ProgressBar(
                    l,
                    (app.audio.model.AudioItem) content,
                    b,
                    b1,
                    b2,
                    composer2,
                    0);
          } else {
            composer2.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) o;
          ((Integer) o1).getClass();
          // Kinds 1 and 2 ignore the incoming flags and pass updateChangedFlags(1) on; the
          // trailing constructor int is not stored.
          int i = ComposeUtils.updateChangedFlags(1);
          app.media.widget.WidgetMedia media =
              (app.media.widget.WidgetMedia) content;
          long l = endTime;
          BalloonKt
              .BalloonController(
                  (BalloonStyle) state,
                  startTime,
                  media,
                  l,
                  composer,
                  i);
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o;
          ((Integer) o1).getClass();
          int i = ComposeUtils.updateChangedFlags(1);
          long l = endTime;
          Function1 k = (Function1) content;
          // These casts rely on kind 2 having come from the Modifier and Function1 constructor.
          Modifier v = (Modifier) state;
          app.ui.picker.ColorPickerKt
              .ColorSelectorRow(
                  v,
                  startTime,
                  l,
                  k,
                  composer,
                  i);
          return Unit.INSTANCE;
        }
    }
  }
}
