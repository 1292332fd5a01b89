/*
 * Single-method contract for anything that can hand out its DbConnection.
 */
package app.database;

import sqlite.DbConnection;

public interface DatabaseProvider {
    DbConnection getDatabase();
}
