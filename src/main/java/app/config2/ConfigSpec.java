package app.config2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConfigSpec extends TwoToneBase {

  /**
   * Shared default, built once when the class loads, with the id passed as written. Its mapper,
   * app/ui/artwork SelectorLambda kind 29 (out of the build), falls to that class's else: "".
   */
  public static final ConfigSpec DEFAULT =
      new ConfigSpec(
          "7825c17b",
          data -> "",
          TwoToneKt.TwoToneCachedContent);

  public ConfigSpec(String id, Function1 content, Function3 preview) {
    super(id, content, preview);
  }
}
