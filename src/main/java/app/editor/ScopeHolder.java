package app.editor;

import app.coroutine.CoroutineJob;

/**
 * Mutable holder for a coroutine job; scope stays null until something assigns it.
 */
public final class ScopeHolder {
   public CoroutineJob scope;
}
