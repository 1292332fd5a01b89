/*
 * Contract for deriving a version string from an Android Context.
 */
package app.version;

import android.content.Context;

public interface VersionProvider {

  String resolveVersion(Context context);
}
