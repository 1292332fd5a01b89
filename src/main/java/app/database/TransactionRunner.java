/*
 * Closable contract that runs a Function2 block inside a transaction, optionally read-only.
 */
package app.database;

import app.functions.Function2;
import coroutines.BaseContinuation;

public interface TransactionRunner extends AutoCloseable {
    Object runTransaction(boolean readOnly, Function2 block, BaseContinuation continuation);
}
