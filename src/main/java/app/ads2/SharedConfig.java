package app.ads2;

import app.picker2.SwitchLambda;

public abstract class SharedConfig {
  public static final ff.a_2 defaults;

  static {
    // Built once, when the class first loads; SwitchLambda variant 3 fills the fresh config.
    SwitchLambda configure = new SwitchLambda(3);
    ff.a_2 config = new ff.a_2();
    configure.invoke(config);
    defaults = config;
  }
}
