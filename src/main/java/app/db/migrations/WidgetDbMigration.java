/*
 * Describes database schema version 7 for two tables, _launcher_widget and _app, through g_2's
 * callbacks. a creates both tables plus room_master_table and stores the identity string there,
 * while c drops the two tables. s hands the database to WidgeetDB_Impl.o and u passes it to
 * Dc.a_2.v. v checks each existing table's columns against the expected definitions and reports
 * the first mismatch.
 */
package app.db.migrations;

import B2.g_2;

import com.garrerex.db.WidgeetDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class WidgetDbMigration extends g_2 {
    public final WidgeetDB_Impl database;

    public WidgetDbMigration(WidgeetDB_Impl widgeetDB_Impl) {
        // The first string is the value that a writes into room_master_table under id 42.
        super(7, "df5953a922efeaefce18c5cc401e9bab", "43a0fd80bc6ac2f7cfeef5631e24327d");
        this.database = widgeetDB_Impl;
    }

    @Override
    public final void a(F3.a_2 db) {
        // IF NOT EXISTS leaves existing tables untouched, so running this against a populated
        // database keeps its rows.
        Dc.a_2.w(db, "CREATE TABLE IF NOT EXISTS `_launcher_widget` (`_id` INTEGER NOT NULL, `_launcher` TEXT NOT NULL, `_renderer` TEXT NOT NULL, `_data` TEXT, `_create_time` INTEGER NOT NULL, `_update_time` INTEGER NOT NULL, `_widget_key` TEXT NOT NULL, `_lastSize` TEXT NOT NULL, `_location_v` TEXT NOT NULL, `_location_h` TEXT NOT NULL, `_data_version` INTEGER NOT NULL, PRIMARY KEY(`_id`, `_launcher`))");
        Dc.a_2.w(db, "CREATE TABLE IF NOT EXISTS `_app` (`pkg_` TEXT NOT NULL, `label_` TEXT NOT NULL, `version_` INTEGER NOT NULL, `music_sort_` INTEGER NOT NULL, `has_launch_activity` INTEGER NOT NULL, PRIMARY KEY(`pkg_`))");
        Dc.a_2.w(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        Dc.a_2.w(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df5953a922efeaefce18c5cc401e9bab')");
    }

    @Override
    public final void c(F3.a_2 db) {
        Dc.a_2.w(db, "DROP TABLE IF EXISTS `_launcher_widget`");
        Dc.a_2.w(db, "DROP TABLE IF EXISTS `_app`");
    }

    @Override
    public final void r(F3.a_2 db) {
    }

    @Override
    public final void s(F3.a_2 db) {
        int i = com.garrerex.db.WidgeetDB_Impl.o;
        this.database.o(db);
    }

    @Override
    public final void t(F3.a_2 db) {
    }

    @Override
    public final void u(F3.a_2 db) {
        Dc.a_2.v(db);
    }

    @Override
    public final b6.M_2 v(F3.a_2 db) {
        HashMap hashMap = new HashMap(11);
        // The first number is the column's place in the PRIMARY KEY clause, 1 for _id and 2 for
        // _launcher, 0 for the rest; the final flag is true for every NOT NULL column and false
        // only for the nullable _data.
        hashMap.put("_id", new A3.j_2(1, 1, "_id", "INTEGER", null, true));
        hashMap.put("_launcher", new A3.j_2(2, 1, "_launcher", "TEXT", null, true));
        hashMap.put("_renderer", new A3.j_2(0, 1, "_renderer", "TEXT", null, true));
        hashMap.put("_data", new A3.j_2(0, 1, "_data", "TEXT", null, false));
        hashMap.put("_create_time", new A3.j_2(0, 1, "_create_time", "INTEGER", null, true));
        hashMap.put("_update_time", new A3.j_2(0, 1, "_update_time", "INTEGER", null, true));
        hashMap.put("_widget_key", new A3.j_2(0, 1, "_widget_key", "TEXT", null, true));
        hashMap.put("_lastSize", new A3.j_2(0, 1, "_lastSize", "TEXT", null, true));
        hashMap.put("_location_v", new A3.j_2(0, 1, "_location_v", "TEXT", null, true));
        hashMap.put("_location_h", new A3.j_2(0, 1, "_location_h", "TEXT", null, true));
        hashMap.put("_data_version", new A3.j_2(0, 1, "_data_version", "INTEGER", null, true));
        A3.m_2 tableInfo = new A3.m_2("_launcher_widget", hashMap, new HashSet(0), new HashSet(0));
        // A3.m_2.equals decides the match; on a mismatch the result carries false and a message
        // listing the expected and found descriptions.
        A3.m_2 existingTableInfo = a.a_2.B(db, "_launcher_widget");
        if (!tableInfo.equals(existingTableInfo)) {
            return new b6.M_2(false, "_launcher_widget(com.garrerex.db.launcher.LauncherWidget).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
        }
        HashMap hashMap2 = new HashMap(5);
        hashMap2.put("pkg_", new A3.j_2(1, 1, "pkg_", "TEXT", null, true));
        hashMap2.put("label_", new A3.j_2(0, 1, "label_", "TEXT", null, true));
        hashMap2.put("version_", new A3.j_2(0, 1, "version_", "INTEGER", null, true));
        hashMap2.put("music_sort_", new A3.j_2(0, 1, "music_sort_", "INTEGER", null, true));
        hashMap2.put("has_launch_activity", new A3.j_2(0, 1, "has_launch_activity", "INTEGER", null, true));
        A3.m_2 tableInfo2 = new A3.m_2("_app", hashMap2, new HashSet(0), new HashSet(0));
        A3.m_2 existingTableInfo2 = a.a_2.B(db, "_app");
        // _app is checked only after _launcher_widget has passed, so a failure message names a
        // single table.
        if (!tableInfo2.equals(existingTableInfo2)) {
            return new b6.M_2(false, "_app(com.garrerex.db.app.AppBean).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
        }
        // True with no message means both tables matched.
        return new b6.M_2(true, null);
    }
}
