/*
 * Composable callback holding the arguments for one of two calls, chosen by which constructor
 * built it: an AudioItem leads to ProgressBar and a BalloonStyle to BalloonContent, with alpha and
 * the three longs passed through unchanged.
 */
package app.palette.ui;

import core.Unit;
import functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

public final class BackgroundLambda
    implements Function2 {

  public final int kind;
  public final long alpha;
  public final Object source;
  public final long startOffset;
  public final long endOffset;
  public final long duration;

  public BackgroundLambda(
      long alpha,
      app.audio.model.AudioItem a,
      long startOffset,
      long endOffset,
      long duration,
      int i) {
    // Kind is fixed by the constructor rather than passed in, and the trailing int argument is not
    // stored.
    kind = 1;
    this.alpha = alpha;
    source = a;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.duration = duration;
  }

  public BackgroundLambda(
      BalloonStyle c,
      long alpha,
      long startOffset,
      long endOffset,
      long duration,
      int i) {
    kind = 0;
    source = c;
    this.alpha = alpha;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.duration = duration;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Both branches ignore the incoming int beyond casting it, so a non-Integer throws
    // ClassCastException, and they pass ComposeUtils.updateChangedFlags(1) as the changed flags of
    // the inner call.
    switch (kind) {
      case 1:
        {
          Composer composer = (Composer) o;
          ((Integer) o1).getClass();
          int i = ComposeUtils.updateChangedFlags(1);
          // source holds whichever object the constructor received, so this cast relies on kind 1
          // having come from the AudioItem constructor.
          app.audio.model.AudioItem item =
              (app.audio.model.AudioItem) source;
          long l = endOffset;
          long l1 = duration;
          app.ui.progress.ProgressBarKt
              .ProgressBar(
                  alpha,
                  item,
                  startOffset,
                  l,
                  l1,
                  composer,
                  i);
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o;
          ((Integer) o1).getClass();
          int i = ComposeUtils.updateChangedFlags(1);
          long l = endOffset;
          long l1 = duration;
          BalloonKt
              .BalloonContent(
                  (BalloonStyle) source,
                  alpha,
                  startOffset,
                  l,
                  l1,
                  composer,
                  i);
          return Unit.INSTANCE;
        }
    }
  }
}
