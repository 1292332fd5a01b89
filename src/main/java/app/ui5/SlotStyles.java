package app.ui5;

import app.config3.ConfigProvider;

import p0.B_2;

import p0.e1_2;

/** Composition locals, each created with its default-value provider. */
public abstract class SlotStyles {
  /**
   * Fields named static hold e1_2 and fields named dynamic hold B_2; colorDefault is also a B_2.
   * Keep that pairing when adding a local.
   */
  public static final B_2 colorDefault;
  public static final e1_2 staticLocal28;
  public static final e1_2 staticLocal28Second;
  public static final B_2 dynamicLocal28;
  public static final B_2 dynamicLocal28Second;
  public static final B_2 dynamicLazyLocal0;
  public static final B_2 dynamicLazyLocal1;
  public static final e1_2 staticLocal28Third;
  public static final e1_2 staticLocal27;
  public static final e1_2 staticLazyLocal2;
  public static final e1_2 staticLocal24;
  public static final e1_2 staticLocal25;
  public static final e1_2 staticLocal26;
  public static final B_2 dynamicLocal27;
  public static final B_2 dynamicLocal28Third;
  public static final B_2 dynamicLocal28Fourth;
  public static final e1_2 staticLocal29;

  static {
    // All locals are created once, at class load, in this order, each with its own provider
    // instance.
    ConfigProvider colorDefaultProvider = new ConfigProvider(23);
    colorDefault = new B_2(colorDefaultProvider);
    // Locals built from the same provider number, such as the several 28s, share default logic but
    // stay separate locals, so reading one never yields a value provided for another.
    ConfigProvider staticLocal28Provider = new ConfigProvider(28);
    staticLocal28 = new e1_2(staticLocal28Provider);
    ConfigProvider staticLocal28SecondProvider = new ConfigProvider(28);
    staticLocal28Second = new e1_2(staticLocal28SecondProvider);
    ConfigProvider dynamicLocal28Provider = new ConfigProvider(28);
    dynamicLocal28 = new B_2(dynamicLocal28Provider);
    ConfigProvider dynamicLocal28SecondProvider = new ConfigProvider(28);
    dynamicLocal28Second = new B_2(dynamicLocal28SecondProvider);
    // LazyProvider indices 0, 1 and 2 are each used exactly once.
    LazyProvider dynamicLazyLocal0Provider = new LazyProvider(0);
    dynamicLazyLocal0 = new B_2(dynamicLazyLocal0Provider);
    LazyProvider dynamicLazyLocal1Provider = new LazyProvider(1);
    dynamicLazyLocal1 = new B_2(dynamicLazyLocal1Provider);
    ConfigProvider staticLocal28ThirdProvider = new ConfigProvider(28);
    staticLocal28Third = new e1_2(staticLocal28ThirdProvider);
    ConfigProvider staticLocal27Provider = new ConfigProvider(27);
    staticLocal27 = new e1_2(staticLocal27Provider);
    LazyProvider staticLazyLocal2Provider = new LazyProvider(2);
    staticLazyLocal2 = new e1_2(staticLazyLocal2Provider);
    ConfigProvider staticLocal24Provider = new ConfigProvider(24);
    staticLocal24 = new e1_2(staticLocal24Provider);
    ConfigProvider staticLocal25Provider = new ConfigProvider(25);
    staticLocal25 = new e1_2(staticLocal25Provider);
    ConfigProvider staticLocal26Provider = new ConfigProvider(26);
    staticLocal26 = new e1_2(staticLocal26Provider);
    ConfigProvider dynamicLocal27Provider = new ConfigProvider(27);
    dynamicLocal27 = new B_2(dynamicLocal27Provider);
    ConfigProvider dynamicLocal28ThirdProvider = new ConfigProvider(28);
    dynamicLocal28Third = new B_2(dynamicLocal28ThirdProvider);
    ConfigProvider dynamicLocal28FourthProvider = new ConfigProvider(28);
    dynamicLocal28Fourth = new B_2(dynamicLocal28FourthProvider);
    ConfigProvider staticLocal29Provider = new ConfigProvider(29);
    staticLocal29 = new e1_2(staticLocal29Provider);
  }
}
