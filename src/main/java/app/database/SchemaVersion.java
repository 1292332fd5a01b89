/*
 * Immutable holder for a single int version number set at construction.
 */
package app.database;

public final class SchemaVersion {

    public final int version;

    public SchemaVersion(int i) {
        this.version = i;
    }
}
