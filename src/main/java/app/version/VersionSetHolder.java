package app.version;

import java.util.HashSet;

/** Holds a mutable set of {@link LibraryVersion}. */
public final class VersionSetHolder {
  /** Creates a {@code VersionSetHolder}. */
  public VersionSetHolder(int variant) {
    // Both branches produce a new empty HashSet, so variant does not change the result.
    switch (variant) {
      case 1:
        {
          HashSet<LibraryVersion> set = new HashSet<>();
          entries = set;
          return;
        }
      default:
        entries = new HashSet<>();
        return;
    }
  }

  /** Shared instance of the class, if one was stored. */
  public static volatile VersionSetHolder instance;

  /** A set that contains all the accumulated {@link LibraryVersion libraries and versions}. */
  public final HashSet<LibraryVersion> entries;
}
