/*
 * Zero-argument callable that asks an SqlDriver to prepare a DbConnection for the stored name. The
 * variant decides whether the result is made read-only before it is returned.
 */
package app.database;

import app.functions.ComposableFunction0;
import app.sql.ModifierFactory;
import app.widget.support.SqlDriver;
import sqlite.DbConnection;

public final class StatementFactory implements ComposableFunction0 {
    public final int variant;
    public final SqlDriver driver;
    public final String name;

    public StatementFactory(SqlDriver supportSqliteDatabase, String str, int i) {
        this.variant = i;
        this.driver = supportSqliteDatabase;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // variant 0 switches the opened connection to read-only
                DbConnection statement = driver.prepare(this.name);
                ModifierFactory.execute(statement, "PRAGMA query_only = 1");
                return statement;
            default:
                return driver.prepare(this.name);
        }
    }
}
