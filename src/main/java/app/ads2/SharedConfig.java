/*
 * Builds a Koin Module once, when the class loads, by running SwitchLambda(3) on a fresh Module,
 * and exposes the result as defaults.
 */
package app.ads2;

import app.picker2.SwitchLambda;
import org.koin.core.module.Module;

public abstract class SharedConfig {
  public static final Module defaults;

  static {
    SwitchLambda configure = new SwitchLambda(3);
    Module config = new Module(false);
    configure.invoke(config);
    defaults = config;
  }
}
