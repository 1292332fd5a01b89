package app.config2;

import app.ui.artwork.SelectorLambda;
import functions.Function1;
import functions.Function3;

public final class ConfigSpec extends TwoToneBase {

  /**
   * Shared default, built once when the class loads, with the id passed as written.
   */
  public static final ConfigSpec DEFAULT =
      new ConfigSpec(
          "7825c17b",
          new SelectorLambda(29),
          TwoToneKt.CachedContent);

  public ConfigSpec(String id, Function1 content, Function3 preview) {
    super(id, content, preview);
  }
}
