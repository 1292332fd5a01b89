/*
 * Composable callback taking a size holder that builds a box sized from the packed size scaled by
 * lerp with 0.6F and 1.0F. It pads the box on one side by 5.6% of the width, with the side
 * depending on enabled, and renders FittingText inside it with the scaled size, the holder, the
 * context, the AudioItem and two colour longs.
 */
package app.palette.ui;

import android.content.Context;
import app.lambdas.DpSizeHolder;
import Ic.ColorUtils;
import core.Unit;
import flow.FlowUtils;
import functions.Function3;
import glance.GlanceContext;
import runtime.Composer;
import runtime.Composer2;

public final class ProgressLambda
    implements Function3 {

  public final boolean enabled;
  public final Context context;
  public final app.audio.model.AudioItem colors;
  public final long startTime;
  public final long endTime;

  public ProgressLambda(
      boolean enabled,
      Context context,
      app.audio.model.AudioItem a,
      long l,
      long l1) {
    this.enabled = enabled;
    this.context = context;
    colors = a;
    startTime = l;
    endTime = l1;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    DpSizeHolder size = (DpSizeHolder) o;
    Composer composer = (Composer) o1;
    int intValue = (Integer) o2;

    // Size-change bits are filled in here only if the caller left bits 1 and 2 clear, in the same
    // way as IconLambda.
    if ((intValue & 6) == 0) {
      long a1 =
          size.packedValue;
      intValue |= ((Composer2) composer).changed(a1) ? 4 : 2;
    }

    // The group is skipped when the flags masked with 0x13 equal 18.
    boolean valid = (intValue & 0x13) != 18;
    int changedFlag = intValue & 1;
    Composer2 composer2 = (Composer2) composer;

    if (composer2.shouldExecute(changedFlag, valid)) {
      long l1 =
          ColorUtils.lerp(
              0.6F,
              1.0F,
              size.packedValue);
      GlanceContext x =
          app.util.Utils.sizeToModifier(l1);
      boolean z1 = enabled;
      long a1 =
          size.packedValue;
      GlanceContext x1;
      // Enabled puts the padding in the third float argument with flag 11, and disabled puts it in
      // the first with flag 14; a width of 100 gives 5.6 of padding.
      if (z1) {
        x1 =
            FlowUtils.padded(
                x,
                0.0F,
                0.0F,
                DpSizeHolder.width(a1)
                    * 0.056F,
                0.0F,
                11);
      } else {
        x1 =
            FlowUtils.padded(
                x,
                DpSizeHolder.width(a1)
                    * 0.056F,
                0.0F,
                0.0F,
                0.0F,
                14);
      }

      app.audio.model.AudioItem a = colors;
      long l2 = startTime;
      long l3 = endTime;
      android.content.Context ctx = context;

      // FittingText receives l1, the scaled size, rather than the original packed value, together
      // with the unscaled holder.
      app.widget.box.BoxLayout
          .renderBox(
              x1,
              2,
              0,
              app.compose.ComposableLambdas
                  .composable(
                      -1285587258,
                      new app.ui.summary.FittingText(
                          l1,
                          size,
                          ctx,
                          a,
                          l2,
                          l3),
                      composer2),
              composer2,
              3072,
              4);
    } else {
      composer2.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
