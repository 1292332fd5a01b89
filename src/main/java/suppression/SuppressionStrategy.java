/*
 * Base type for ways to record one Throwable as suppressed by another; DEFAULT holds a
 * FlagProvider built with 7.
 */
package suppression;

import profileinstaller.FlagProvider;

public abstract class SuppressionStrategy {

  public static final FlagProvider DEFAULT;

  static {
    DEFAULT = new FlagProvider(7);
  }

  public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}
