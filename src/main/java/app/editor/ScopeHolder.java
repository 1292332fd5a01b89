/*
 * Mutable slot for one coroutine Job; the field starts as null.
 */
package app.editor;

import kotlinx.coroutines.Job;

public final class ScopeHolder {
   public Job scope;
}
