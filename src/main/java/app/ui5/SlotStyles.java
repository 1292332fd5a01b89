/*
 * Creates seventeen composition locals when the class is first loaded, eight dynamic and nine
 * static, each with its own default provider. Fourteen take a ConfigProvider built from a number
 * between 23 and 29, and three take LazyProvider kinds 0 to 2. A local's provider runs only when a
 * composable reads that local with no value provided above it.
 */
package app.ui5;

import app.config3.ConfigProvider;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Composition locals, each created with its default-value provider. */
public abstract class SlotStyles {
  /**
   * Fields named static hold static locals and fields named dynamic hold dynamic ones; colorDefault is
   * also dynamic.
   * Keep that pairing when adding a local.
   */
  public static final DynamicProvidableCompositionLocal colorDefault;
  public static final StaticProvidableCompositionLocal staticLocal28;
  public static final StaticProvidableCompositionLocal staticLocal28Second;
  public static final DynamicProvidableCompositionLocal dynamicLocal28;
  public static final DynamicProvidableCompositionLocal dynamicLocal28Second;
  public static final DynamicProvidableCompositionLocal dynamicLazyLocal0;
  public static final DynamicProvidableCompositionLocal dynamicLazyLocal1;
  public static final StaticProvidableCompositionLocal staticLocal28Third;
  public static final StaticProvidableCompositionLocal staticLocal27;
  public static final StaticProvidableCompositionLocal staticLazyLocal2;
  public static final StaticProvidableCompositionLocal staticLocal24;
  public static final StaticProvidableCompositionLocal staticLocal25;
  public static final StaticProvidableCompositionLocal staticLocal26;
  public static final DynamicProvidableCompositionLocal dynamicLocal27;
  public static final DynamicProvidableCompositionLocal dynamicLocal28Third;
  public static final DynamicProvidableCompositionLocal dynamicLocal28Fourth;
  public static final StaticProvidableCompositionLocal staticLocal29;

  static {
    ConfigProvider colorDefaultProvider = new ConfigProvider(23);
    // Structural equality means that providing a new value equal by equals() to the current one
    // does not invalidate readers of colorDefault; every other dynamic local here uses the same
    // policy.
    colorDefault = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), colorDefaultProvider);
    ConfigProvider staticLocal28Provider = new ConfigProvider(28);
    // A static local is not tracked per reader, so changing the value provided for it recomposes
    // all the content under that provider.
    staticLocal28 = new StaticProvidableCompositionLocal(staticLocal28Provider);
    ConfigProvider staticLocal28SecondProvider = new ConfigProvider(28);
    // Seven locals use ConfigProvider(28), yet each local object is its own key: a value provided
    // for staticLocal28 is not seen by readers of staticLocal28Second or dynamicLocal28.
    staticLocal28Second = new StaticProvidableCompositionLocal(staticLocal28SecondProvider);
    ConfigProvider dynamicLocal28Provider = new ConfigProvider(28);
    dynamicLocal28 = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLocal28Provider);
    ConfigProvider dynamicLocal28SecondProvider = new ConfigProvider(28);
    dynamicLocal28Second = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLocal28SecondProvider);
    // LazyProvider kinds 0, 1 and 2 throw IllegalStateException, so reading dynamicLazyLocal0,
    // dynamicLazyLocal1 or staticLazyLocal2 without first providing a value fails during
    // composition with a message naming the kind.
    LazyProvider dynamicLazyLocal0Provider = new LazyProvider(0);
    dynamicLazyLocal0 = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLazyLocal0Provider);
    LazyProvider dynamicLazyLocal1Provider = new LazyProvider(1);
    dynamicLazyLocal1 = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLazyLocal1Provider);
    ConfigProvider staticLocal28ThirdProvider = new ConfigProvider(28);
    staticLocal28Third = new StaticProvidableCompositionLocal(staticLocal28ThirdProvider);
    ConfigProvider staticLocal27Provider = new ConfigProvider(27);
    staticLocal27 = new StaticProvidableCompositionLocal(staticLocal27Provider);
    // staticLazyLocal2 is the only static local whose default throws; the other static locals fall
    // back to their ConfigProvider.
    LazyProvider staticLazyLocal2Provider = new LazyProvider(2);
    staticLazyLocal2 = new StaticProvidableCompositionLocal(staticLazyLocal2Provider);
    ConfigProvider staticLocal24Provider = new ConfigProvider(24);
    staticLocal24 = new StaticProvidableCompositionLocal(staticLocal24Provider);
    ConfigProvider staticLocal25Provider = new ConfigProvider(25);
    staticLocal25 = new StaticProvidableCompositionLocal(staticLocal25Provider);
    ConfigProvider staticLocal26Provider = new ConfigProvider(26);
    staticLocal26 = new StaticProvidableCompositionLocal(staticLocal26Provider);
    ConfigProvider dynamicLocal27Provider = new ConfigProvider(27);
    dynamicLocal27 = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLocal27Provider);
    ConfigProvider dynamicLocal28ThirdProvider = new ConfigProvider(28);
    dynamicLocal28Third = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLocal28ThirdProvider);
    ConfigProvider dynamicLocal28FourthProvider = new ConfigProvider(28);
    dynamicLocal28Fourth = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), dynamicLocal28FourthProvider);
    ConfigProvider staticLocal29Provider = new ConfigProvider(29);
    // Fields are assigned in textual order, so a field read in this block before its own
    // assignment would still be null; add new locals at the end.
    staticLocal29 = new StaticProvidableCompositionLocal(staticLocal29Provider);
  }
}
