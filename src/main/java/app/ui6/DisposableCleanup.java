/*
 * Disposing this handle calls shutdown on the executor kept in ExecutorHolder.
 */
package app.ui6;

import kotlinx.coroutines.DisposableHandle;

import app.executor.ExecutorHolder;

public final class DisposableCleanup implements DisposableHandle {
   @Override
   public final void dispose() {
      ExecutorHolder.executor.shutdown();
   }
}
