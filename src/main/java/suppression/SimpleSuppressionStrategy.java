package suppression;

/**
 * Discards suppressed exceptions in mode 0 and records them on the exception otherwise.
 */
public final class SimpleSuppressionStrategy extends SuppressionStrategy {

  public final int mode;


  public SimpleSuppressionStrategy(int mode) {
   this.mode = mode;
  }

  @Override
  public final void addSuppressed(Throwable exception, Throwable suppressed) {
    // Only mode 0 drops the suppressed throwable. Any other value, including negatives, records it
    // through Throwable.addSuppressed.
    switch (mode) {
      case 0:
        discard(exception, suppressed);
        break;
      default:
        exception.addSuppressed(suppressed);
    }
  }

  private void discard(final Throwable exception, final Throwable suppressed) {
    //ignore
  }

}
