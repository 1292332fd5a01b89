/*
 * Value pair of library name and version, compared and hashed by both fields.
 */
package app.version;

import com.google.android.gms.internal.ads.q2_2;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is null-checked; a null version throws NullPointerException with the message
    // "Null version".
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      String name = other.libraryName;
      if (this.libraryName.equals(name) && version.equals(other.version)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name hash is XORed with 1000003 (0xf4243), multiplied by 1000003 with int overflow
    // wrapping, then XORed with the version hash.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return q2_2.p(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }
}
