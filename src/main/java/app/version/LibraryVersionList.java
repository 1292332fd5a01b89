package app.version;

import java.util.Iterator;
import java.util.Set;

/** Helper class that generates a library version list from a set of libraries. */
public final class LibraryVersionList {
  public LibraryVersionList(Set<LibraryVersion> set, VersionSetHolder holder) {
    // The string is built once, so later changes to the set do not show in versions.
    this.versions = join(set);
    this.holder = holder;
  }

  /** Space-separated "name/version" entries. */
  public final String versions;
  /** The holder passed in at construction. */
  public final VersionSetHolder holder;

  /**
   * Entries follow the set's iteration order. {a/1, b/2} gives "a/1 b/2" and an empty set gives
   * "".
   */
  public static String join(Set<LibraryVersion> versions) {
    StringBuilder list = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); ) {
      LibraryVersion lib = iterator.next();
      list.append(lib.libraryName);
      list.append('/');
      list.append(lib.version);
      // The space goes only between entries, so there is never a trailing space.
      if (iterator.hasNext()) {
        list.append(' ');
      }
    }
    return list.toString();
  }
}
