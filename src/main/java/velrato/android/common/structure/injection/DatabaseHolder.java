package velrato.android.common.structure.injection;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the database that is handed to the dependency graph.
 */
public class DatabaseHolder {

    private SQLiteDatabase database;

    /**
     * Null is accepted here; DatabaseFactory throws when it later reads it.
     */
    public DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    SQLiteDatabase getDatabase() {
        return database;
    }
}
