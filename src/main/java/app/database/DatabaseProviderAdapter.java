/*
 * Adapts either a DatabaseImpl or a PooledDatabase to both DatabaseProvider and QueryRunner. The
 * variant number given at construction decides how target is cast. Variant 0 treats it as a
 * DatabaseImpl, and any other value treats it as a PooledDatabase.
 */
package app.database;

import app.functions.Function1;
import coroutines.BaseContinuation;
import pool.QueryRunner;
import pooling.PooledDatabase;
import sqlite.DbConnection;

public final class DatabaseProviderAdapter implements DatabaseProvider, QueryRunner {
    /**
     * Selects the cast in both methods. If it does not match target's actual type, the first call
     * throws ClassCastException rather than the constructor.
     */
    public final int variant;
    public final Object target;

    public DatabaseProviderAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // app.database.DatabaseProvider
    public final DbConnection getDatabase() {
        switch (this.variant) {
            case 0:
                return ((app.database.DatabaseImpl) this.target).supportDatabase;
            default:
                return ((PooledDatabase) this.target).connection;
        }
    }

    @Override // pool.QueryRunner
    public final Object query(String str, Function1 function1, BaseContinuation continuation) {
        switch (this.variant) {
            case 0:
                return ((DatabaseImpl) this.target).query(str, function1, continuation);
            default:
                return ((PooledDatabase) this.target).query(str, function1, continuation);
        }
    }
}
